// Replacement for the treasury common library (kd.tmc.fbp): the cashier's bank-journal balance and check state, read from stored cas_bankjournal and cas_bankstatement records.
package kd.tmc.fbp.common.helper;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class CasBusinessHelper {

    /** Debit less credit of the org's bank journal rows of that account and currency. */
    public static BigDecimal getBalance(long orgId, long acctBankId, long currencyId) {
        QFilter filter = new QFilter("org", "=", orgId).and("accountbank", "=", acctBankId)
                .and("currency", "=", currencyId);
        BigDecimal balance = BigDecimal.ZERO;
        for (DynamicObject row : QueryServiceHelper.query("cas_bankjournal", "debitamount,creditamount", filter.toArray())) {
            balance = balance.add(row.getBigDecimal("debitamount")).subtract(row.getBigDecimal("creditamount"));
        }
        return balance;
    }

    public static BigDecimal getBalanceFormCas(long orgId, long acctBankId, long currencyId) {
        return getBalance(orgId, acctBankId, currencyId);
    }

    /** False while the account's bank journal or bank statement has rows not yet checked. */
    public static boolean journalIsCheck(DynamicObject bankAcct) {
        QFilter[] unchecked = {new QFilter("accountbank", "=", bankAcct.getPkValue()), new QFilter("ischeck", "!=", true)};
        return !QueryServiceHelper.exists("cas_bankjournal", unchecked)
                && !QueryServiceHelper.exists("cas_bankstatement", unchecked);
    }
}
