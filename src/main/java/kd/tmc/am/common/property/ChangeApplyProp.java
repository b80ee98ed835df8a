/*
 * Holds keys for a bank account change application. These are header fields, a change entry whose
 * rows carry changed-field, before, after, reason and base-data keys, and a second entry for
 * related settlement accounts. E_RELATEDSETTLEACCT has the same value, 'e_relatedsettleacct', as
 * RELATEDSETTLEACCT in the estate account constants.
 */
package kd.tmc.am.common.property;

/**
 * The fields are declared final static, which means the same as static final; the order of the
 * modifiers has no effect.
 */
public class ChangeApplyProp {

    /**
     * This is the only constructor, and it is private and empty, so no object of this class can be
     * made outside it and callers use only the static constants.
     */
    private ChangeApplyProp() {

    }

    /**
     * 银行账户
     */
    public final static String HEAD_ACCOUNTBANK = "accountbank";

    /**
     * 申请日期
     */
    public final static String HEAD_APPLYDATE = "applydate";

    /**
     * 审核日期
     */
    public final static String HEAD_AUDIT_DATE = "auditdate";

    /**
     * 申请人
     */
    public final static String HEAD_APPLYUSER = "applyuser";

    /**
     * 单据状态
     */
    public final static String HEAD_BILL_STATUS = "billstatus";

    /**
     * 变更分录
     */
    public final static String ENTRYENTITY = "entryentity";

    //分录字段
    /**
     * 变更字段
     */
    public final static String E_CHANGEFIELD = "e_changefield";
    /**
     * 变更前
     */
    public final static String E_BEFORECHANGE = "e_beforechange";
    /**
     * 变更后
     */
    public final static String E_AFTERCHANGE = "e_afterchange";
    /**
     * 变更原因
     */
    public final static String E_REASON = "e_reason";
    /**
     * 基础资料类型
     */
    public final static String E_BASEDATATYPE = "e_basedatatype";
    /**
     * 基础资料字段
     */
    public final static String E_BASEDATA = "e_basedata";
    /**
     * 币别字段
     */
    public final static String E_CURRENCY = "e_currency";
    /**
     * 结算方式字段
     */
    public final static String E_SETTLEMENTTYPE = "e_settlementtype";
    /**
     * 变更字段名称
     */
    public final static String E_CHANGEFIELDNAME = "e_changefieldname";
    /**
     * 关联结算账户分录
     */
    public final static String ENTRYENTITY2 = "entryentity2";
    /**
     * 变更后名称
     */
    public final static String E_AFTERCHANGENAME = "e_afterchangename";
    /**
     * 变更前名称
     */
    public final static String E_BEFORECHANGENAME = "e_beforechangename";
    /**
     * 银行账户
     */
    public final static String E_ACCOUNTBANK = "e_accountbank";
    /**
     * 结算账户
     */
    public final static String E_RELATEDSETTLEACCT = "e_relatedsettleacct";


}
