/*
 * Builds the bank-account error codes, each through ErrorCodeUtils, so every code carries the
 * "tmc.am." prefix.
 */
package kd.tmc.am.common.errorcode;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.tmc.fbp.common.errorcode.TmcErrorCode;

public class BankAcctErrorCode extends TmcErrorCode {
    /**
     * The localized template's %1$s takes the account number and %2$s the company name, so
     * argument order matters.
     */
    public ErrorCode BATCH_COMPANY_NO_PARAM(String bankAccountNumber,String companyName) {
        return ErrorCodeUtils.create("BATCH_COMPANY_NO_PARAM",
                String.format(ResManager.loadKDString("账户“%1$s”所属的资金组织：“%2$s”没有启用“银行账户必须通过变更流程变更”参数，不支持批量变更操作。",
                        "BankAcctErrorCode_5", "tmc-am-common", new Object[0]), bankAccountNumber,companyName));
    }
    /**
     * The message is fixed and takes no placeholders.
     */
    public ErrorCode NOT_SUPPORT_BATCH() {
        return ErrorCodeUtils.create("NOT_SUPPORT_BATCH",
                ResManager.loadKDString("只能变更相同申请公司的账户",
                        "BankAcctErrorCode_6", "tmc-am-common", new Object[0]));
    }
}
