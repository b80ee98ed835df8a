/*
 * Supplies the user-facing messages for bank account opening, closing, reversing a closure,
 * freezing, assignment and field validation. Each getter calls ResManager.loadKDString with the
 * Chinese text, a fixed resource key and the "tmc-am-common" project. The class has no fields, so
 * any instance serves and every call does a fresh lookup. Most getters return the text unchanged.
 * Several texts contain a %s placeholder that the caller must fill, while the three getters that
 * take a bill number apply String.format themselves. A few texts are fragments that the caller
 * joins with its own data.
 */
package kd.tmc.am.common.resource;

import kd.bos.dataentity.resource.ResManager;

public class AmBizResource {

    /**
     * Returns the raw template with one %s for the account's current status, so the caller must
     * format it before showing it; otherwise the placeholder appears literally.
     */
    public String getUncloseacctStatuserror() {
        return ResManager.loadKDString("当前银行账户是“%s”状态，不能进行销户。", "AmBizResource_2", "tmc-am-common", new Object[0]);
    }

    /**
     * Blocks closure while the sub-ledger balance is not zero.
     */
    public String getCloseacctBalanceerror() {
        return ResManager.loadKDString("分户账余额不为0，不允许销户。", "AmBizResource_5", "tmc-am-common", new Object[0]);
    }

    /**
     * Reports an account that already has a closing bill in progress, so a second closure request
     * is refused.
     */
    public String getCloseacctExistbill() {
        return ResManager.loadKDString("该账户已存在在途销户单据。", "AmBizResource_6", "tmc-am-common", new Object[0]);
    }

    public String getCloseacctNoclose() {
        return ResManager.loadKDString("已销户账户才允许反销户。", "AmBizResource_7", "tmc-am-common", new Object[0]);
    }

    public String getCloseacctClosedateless() {
        return ResManager.loadKDString("请填写销户日期。", "AmBizResource_8", "tmc-am-common", new Object[0]);
    }

    /**
     * The text ends with a colon so that the caller can append the in-transit payment bills right
     * after it; the agent-payment and receipt variants below have the same shape.
     */
    public String getCloseacctExistpbill() {
        return ResManager.loadKDString("当前银行账户存在在途付款单：", "AmBizResource_9", "tmc-am-common", new Object[0]);
    }

    public String getCloseacctExistagentpbill() {
        return ResManager.loadKDString("当前银行账户存在在途代发单：", "AmBizResource_10", "tmc-am-common", new Object[0]);
    }

    /**
     * Two follow-ups to the pending-bill messages: this one tells the user to resolve the bills
     * before submitting, and the next one asks whether to submit the closing request anyway.
     */
    public String getCloseacctOpperror() {
        return ResManager.loadKDString("请先处理再提交销户申请。", "AmBizResource_11", "tmc-am-common", new Object[0]);
    }

    public String getCloseacctOprerror() {
        return ResManager.loadKDString("请跟进处理，以免影响后续销户流程。请确认是否仍要提交销户申请", "AmBizResource_12", "tmc-am-common", new Object[0]);
    }

    public String getCloseacctExistrbill() {
        return ResManager.loadKDString("当前银行账户存在在途收款单：", "AmBizResource_13", "tmc-am-common", new Object[0]);
    }

    /**
     * Asks for exactly one opening application when more than one is selected for viewing.
     */
    public String getOpenacctShowacctMultdata() {
        return ResManager.loadKDString("请指定1条开户申请进行查看", "AmBizResource_14", "tmc-am-common", new Object[0]);
    }

    /**
     * Only applications in the completed state may show the linked bank account.
     */
    public String getOpenacctShowacctStatuserror() {
        return ResManager.loadKDString("只有完成状态的开户申请才能查看银行账户信息。", "AmBizResource_15", "tmc-am-common", new Object[0]);
    }

    /**
     * This group of messages reports empty required fields on an opening application: account
     * number, short name, opening date, manager and managing currency.
     */
    public String getOpenacctAcctnumless() {
        return ResManager.loadKDString("请填写银行账号。", "AmBizResource_16", "tmc-am-common", new Object[0]);
    }

    public String getOpenacctNameless() {
        return ResManager.loadKDString("请填写账户简称。", "AmBizResource_17", "tmc-am-common", new Object[0]);
    }

    public String getOpenacctOpendateless() {
        return ResManager.loadKDString("请填写开户日期。", "AmBizResource_18", "tmc-am-common", new Object[0]);
    }

    public String getOpenacctManagerless() {
        return ResManager.loadKDString("请填写账户管理人。", "AmBizResource_19", "tmc-am-common", new Object[0]);
    }

    public String getOpenacctManagecurrless() {
        return ResManager.loadKDString("请填写账户管理币种。", "AmBizResource_20", "tmc-am-common", new Object[0]);
    }

    /**
     * The closing date must not be later than today, and the next check requires it to be no
     * earlier than the opening date.
     */
    public String getClosedateError() {
        return ResManager.loadKDString("销户日期不允许大于当前日期。", "AmBizResource_21", "tmc-am-common", new Object[0]);
    }

    public String getClosedateBeforopendate() {
        return ResManager.loadKDString("销户日期不允许小于开户日期。", "AmBizResource_22", "tmc-am-common", new Object[0]);
    }

    /**
     * Reports an existing bank account record with the same number, which makes the save fail.
     */
    public String getOpenacctRepeatacct() {
        return ResManager.loadKDString("保存失败，已存在相同账号的银行账户记录。", "AmBizResource_23", "tmc-am-common", new Object[0]);
    }

    public String getOpendateError() {
        return ResManager.loadKDString("开户日期不允许大于当前日期。", "AmBizResource_24", "tmc-am-common", new Object[0]);
    }

    public String getOpenacctBotpError() {
        return ResManager.loadKDString("单据转换失败", "AmBizResource_25", "tmc-am-common", new Object[0]);
    }

    /**
     * Contains one %s for the account number that is already the default receiving account of the
     * same fund organization; the caller formats it.
     */
    public String getMultiinacctError() {
        return ResManager.loadKDString("不允许设置多个默认收款户，当前资金组织的银行账号【%s】已设置为默认收款户。", "AmBizResource_26", "tmc-am-common", new Object[0]);
    }

    /**
     * Returns a constant empty string without any resource lookup, unlike the getters around it.
     */
    public String getMultiinacctFootError() {
        return "";
    }

    /**
     * Same pattern as the receiving-account message, but for the default paying account, also with
     * one %s.
     */
    public String getMultioutacctError() {
        return ResManager.loadKDString("不允许设置多个默认付款户，当前资金组织的银行账号【%s】已设置为默认付款户。", "AmBizResource_28", "tmc-am-common", new Object[0]);
    }

    public String getMultioutacctFootError() {
        return "";
    }

    public String getAddforbiddenError() {
        return ResManager.loadKDString("企业不能直接新增内部金融机构的账户。", "AmBizResource_30", "tmc-am-common", new Object[0]);
    }

    /**
     * Deleting an account is refused when the system parameter requires this company's accounts to
     * be added through the opening process.
     */
    public String getDeleteOrgError() {
        return ResManager.loadKDString("根据系统参数设定，所指定的申请公司的银行账户是通过开户申请流程新增的，不能删除。", "AmBizResource_31", "tmc-am-common", new Object[0]);
    }

    public String getUncloseOrgError() {
        return ResManager.loadKDString("根据系统参数设定，所指定的申请公司的银行账户必须通过销户流程注销，因此 不能反销户。", "AmBizResource_32", "tmc-am-common", new Object[0]);
    }

    public String getDeleteAcctError() {
        return ResManager.loadKDString("当前账户为内部账户，不能直接删除。如需删除，请在内部金融管理应用中处理。", "AmBizResource_33", "tmc-am-common", new Object[0]);
    }

    public String getCloseAcctError() {
        return ResManager.loadKDString("当前账户为内部账户，目前暂不提供销户功能。", "AmBizResource_34", "tmc-am-common", new Object[0]);
    }

    /**
     * This message and the next one are opposites: one says accounts must be added through an
     * opening application, the other says the company's accounts are not added that way, so no
     * application can be created.
     */
    public String getErrorUndIrectopen() {
        return ResManager.loadKDString("根据系统参数设定，所指定的申请公司的银行账户必须通过开户申请流程新增。", "AmBizResource_35", "tmc-am-common", new Object[0]);
    }

    public String getErrorDirecTopen() {
        return ResManager.loadKDString("根据系统参数设定，所指定的申请公司的银行账户不是通过开户申请流程新增，因此不能创建开户申请。", "AmBizResource_36", "tmc-am-common", new Object[0]);
    }

    public String getErrorBebankinter() {
        return ResManager.loadKDString("所选金融机构在银企平台没有对应的前置机,请重新选择！", "AmBizResource_37", "tmc-am-common", new Object[0]);
    }

    public String getErrorFinorgnull() {
        return ResManager.loadKDString("请填写开户行！", "AmBizResource_38", "tmc-am-common", new Object[0]);
    }

    /**
     * The head ends with an opening quotation mark and the foot below starts with the closing one.
     * A caller builds head + bankName + foot, so for the name B the result reads “B” followed by
     * the rest of the foot.
     */
    public String getErrorResHead() {
        return ResManager.loadKDString("所选行名行号名称“", "AmBizResource_39", "tmc-am-common", new Object[0]);
    }

    public String getErrorResFoot() {
        return ResManager.loadKDString("”无法自动创建为合作金融机构，请联系管理员先将该银行维护为“合作金融机构”，再进行操作。", "AmBizResource_40", "tmc-am-common", new Object[0]);
    }

    public String getSuccessCloseacct() {
        return ResManager.loadKDString("销户成功。", "AmBizResource_41", "tmc-am-common", new Object[0]);
    }

    /**
     * The error variant blocks closure while the cashier journal balance is not zero; the tip
     * variant below only asks for follow-up, and the reconciliation pair after it is split the
     * same way.
     */
    public String getErrorCsaamt() {
        return ResManager.loadKDString("当前银行账户的出纳日记账余额不为零，请处理后再销户。", "AmBizResource_42", "tmc-am-common", new Object[0]);
    }

    public String getTipCasamt() {
        return ResManager.loadKDString("当前银行账户的出纳日记账余额不为零，请跟进处理。", "AmBizResource_43", "tmc-am-common", new Object[0]);
    }

    public String getErrorCascheck() {
        return ResManager.loadKDString("当前银行账户日记账和对账单存在未勾对数据，请处理后再销户。", "AmBizResource_44", "tmc-am-common", new Object[0]);
    }

    public String getTipCascheck() {
        return ResManager.loadKDString("当前银行账户日记账和对账单存在未勾对数据，请跟进处理。", "AmBizResource_45", "tmc-am-common", new Object[0]);
    }

    public String getErrorAreacode() {
        return ResManager.loadKDString("请先在合作金融机构维护省市信息。", "AmBizResource_46", "tmc-am-common", new Object[0]);
    }

    public String getErrorMissfinorg() {
        return ResManager.loadKDString("请先选择开户行。", "AmBizResource_47", "tmc-am-common", new Object[0]);
    }

    public String getErrorPrintClone() {
        return ResManager.loadKDString("克隆属性出错。", "AmBizResource_48", "tmc-am-common", new Object[0]);
    }

    public String getTipDatalose() {
        return ResManager.loadKDString("您所查询的数据不存在，请检查后再进行操作。", "AmBizResource_49", "tmc-am-common", new Object[0]);
    }

    public String getErrorBankInterface() {
        return ResManager.loadKDString("开通银行接口，银企接口不能为空。", "AmBizResource_50", "tmc-am-common", new Object[0]);
    }

    /**
     * Key _74 is out of numeric order among its neighbours. Lookups go by key, not by position in
     * the file, but each key must stay unique within the project or two getters would resolve to
     * the same entry.
     */
    public String getErrorBankFunc() {
        return ResManager.loadKDString("开通银行接口，银企功能不能为空。", "AmBizResource_74", "tmc-am-common", new Object[0]);
    }

    public String getErrorSameacct() {
        return ResManager.loadKDString("请选择相同母账户。", "AmBizResource_51", "tmc-am-common", new Object[0]);
    }

    public String getErrorBebankLose() {
        return ResManager.loadKDString("请先在合作金融机构维护行名行号信息。", "AmBizResource_52", "tmc-am-common", new Object[0]);
    }

    /**
     * Contains one %s for the opening bank's name; it is raised when the bank interface is enabled
     * but the bank lacks province and city data.
     */
    public String getFinOrgError() {
        return ResManager.loadKDString("银行账户开通了银企接口，但开户行【%s】缺少省份城市信息，请先完善“合作金融机构”基础资料。", "AmBizResource_53", "tmc-am-common", new Object[0]);
    }

    public String getCloseByProcError() {
        return ResManager.loadKDString("根据系统参数设定，所指定的申请公司的银行账户不能通过销户流程销户。", "AmBizResource_54", "tmc-am-common", new Object[0]);
    }

    public String getImportBillError() {
        return ResManager.loadKDString("只允许导入暂存的单据。", "AmBizResource_55", "tmc-am-common", new Object[0]);
    }

    public String getDeftCurrError() {
        return ResManager.loadKDString("默认币种必须从币种中选择。", "AmBizResource_56", "tmc-am-common", new Object[0]);
    }

    public String getCurrOutStripError() {
        return ResManager.loadKDString("币种超出最大限度，请重新选择。", "AmBizResource_57", "tmc-am-common", new Object[0]);
    }

    /**
     * Contains one %s for the current status, which the caller fills; the unfreeze variant below
     * uses the same template shape.
     */
    public String getFreezeAcctStatusError() {
        return ResManager.loadKDString("当前银行账户是%s状态，不能进行冻结处理。", "AmBizResource_58", "tmc-am-common", new Object[0]);
    }

    public String getUnFreezeAcctStatusError() {
        return ResManager.loadKDString("当前银行账户是%s状态，不能进行解冻处理。", "AmBizResource_59", "tmc-am-common", new Object[0]);
    }

    public String getCheckSettleCenter() {
        return ResManager.loadKDString("请在内部金融管理的结算中心配置中开启对应的结算中心。", "AmBizResource_60", "tmc-am-common", new Object[0]);
    }

    public String getInnerAcctForbidUnClose() {
        return ResManager.loadKDString("当前账户为内部账户，请在内部金融操作反销户。", "AmBizResource_61", "tmc-am-common", new Object[0]);
    }

    public String getContMultipleSelectCurrency() {
        return ResManager.loadKDString("内部账户不支持多币种。", "AmBizResource_62", "tmc-am-common", new Object[0]);
    }

    /**
     * Freezing and unfreezing are both refused for settlement-centre internal accounts.
     */
    public String getUnAllowFreeze() {
        return ResManager.loadKDString("结算中心内部账户不能冻结。", "AmBizResource_63", "tmc-am-common", new Object[0]);
    }

    /**
     * The next four messages refuse freeze, unfreeze, assignment and closure to an organization
     * that only holds use rights on an assigned account.
     */
    public String getUnAllowFreezeAssign() {
        return ResManager.loadKDString("使用权组织无权限对分配的账户做冻结操作。", "AmBizResource_64", "tmc-am-common", new Object[0]);
    }

    public String getUnAllowUnFreezeAssign() {
        return ResManager.loadKDString("使用权组织无权限对分配的账户做解冻操作。", "AmBizResource_65", "tmc-am-common", new Object[0]);
    }

    public String getUnAllowAssign() {
        return ResManager.loadKDString("使用权组织无权限对分配的账户做分配操作。", "AmBizResource_66", "tmc-am-common", new Object[0]);
    }

    public String getUnAllowCloseAssign() {
        return ResManager.loadKDString("使用权组织无权限对分配的账户做销户操作。", "AmBizResource_67", "tmc-am-common", new Object[0]);

    }

    /**
     * Formats the loaded template with billNo itself. For example, billNo "K1" yields the message
     * ending in K1 followed by the full stop; a null billNo is rendered as the text "null" by
     * String.format.
     */
    public String getExistDefaultPay(String billNo) {
        return String.format(ResManager.loadKDString("当前资金组织已存在在途的默认付款户开户申请%s。", "AmBizResource_68", "tmc-am-common", new Object[0]), billNo);
    }

    /**
     * Same as the paying variant, but for the default receiving account.
     */
    public String getExistDefaultRec(String billNo) {
        return String.format(ResManager.loadKDString("当前资金组织已存在在途的默认收款户开户申请%s。", "AmBizResource_69", "tmc-am-common", new Object[0]), billNo);
    }

    /**
     * Names the in-transit opening application that uses the same account number, formatted the
     * same way.
     */
    public String getExistRepeatNumber(String billNo) {
        return String.format(ResManager.loadKDString("已存在相同账号的在途开户申请%s。", "AmBizResource_70", "tmc-am-common", new Object[0]), billNo);

    }

    /**
     * String.format receives no arguments here; the text has no format specifier, so it comes back
     * exactly as loaded.
     */
    public String getClearingHouseAssign() {
        return String.format(ResManager.loadKDString("内部账户不支持分配使用，请另开内部账户使用。", "AmBizResource_71", "tmc-am-common", new Object[0]));
    }

    /**
     * The expected closing date may not be earlier than the opening date, using the same
     * no-argument format call as above.
     */
    public String getCloseDatefVal() {
        return String.format(ResManager.loadKDString("预计销户日期不能早于开户日期。", "AmBizResource_72", "tmc-am-common", new Object[0]));
    }

    public String getUnAllowUnFreeze() {
        return ResManager.loadKDString("结算中心内部账户不能解冻。", "AmBizResource_73", "tmc-am-common", new Object[0]);
    }

    /**
     * Uses a key from the BankAcctBizResource series while staying in the same project. It refuses
     * to reverse a closure when the company already has a basic account.
     */
    public String getExistBasicAcctUnClose() {
        return ResManager.loadKDString("该申请公司已经存在基本户，不能反销户。", "BankAcctBizResource_17", "tmc-am-common", new Object[0]);
    }

    /**
     * The account number is passed as loadKDString's argument array rather than through
     * String.format as in the bill-number getters; the text has one %s for it.
     */
    public String getExistElecPaymentAcctUnClose(String bankAcctNum) {
        return ResManager.loadKDString("银行账户%s已关联了非销户状态或开户申请在途的数币账户，请确认。", "BankAcctBizResource_20", "tmc-am-common", bankAcctNum);
    }
}
