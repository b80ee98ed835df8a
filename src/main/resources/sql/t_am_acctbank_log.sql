-- 银行账户同步日志: one row per account, currency and org, written by AcctBankLogHelper
CREATE TABLE t_am_acctbank_log (
    fid BIGINT NOT NULL PRIMARY KEY,
    forgid BIGINT NOT NULL,
    facctbankid BIGINT NOT NULL,
    fcurrencyid BIGINT NOT NULL,
    fisdeal CHAR(1) DEFAULT '0' NOT NULL,
    foperatetype VARCHAR(50),
    fcreatetime TIMESTAMP,
    faccname VARCHAR(255)
);
