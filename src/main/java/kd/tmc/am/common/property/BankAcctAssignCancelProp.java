/*
 * Collects control, entry, field and cache keys for a page that runs three checks: in-business,
 * balance and cashier-finance. Each check has its own entry, image control and refresh button. The
 * three check entries share one shape, a type, name, result and flag field, and their keys differ
 * only by the prefix ib_, be_ or cf_. The class adds to TmcBillDataProp and keeps no state.
 */
package kd.tmc.am.common.property;

import kd.tmc.fbp.common.property.TmcBillDataProp;

public class BankAcctAssignCancelProp extends TmcBillDataProp {
    /**
     * Holds the same value as HEAD_ACCOUNTBANK below, 'accountbank', so both names reach the same
     * field and a change to one must be made to the other.
     */
    public static final String HEAD_ACCOUNT_BANK = "accountbank";
    //银行账户生命不同操作类型分录
    /**
     * 在途业务校验
     */
    public static final String CARD_ENTRY_INBUSINESS = "inbusinessentry";
    //在途业务校验分录分录字段
    public static final String ENTRY_IB_CHECK_TYPE = "ib_checktype";
    /**
     * Keys in this group all start with ib_, matching the in-business entry. The balance and
     * cashier-finance groups repeat the same four suffixes with be_ and cf_.
     */
    public static final String ENTRY_IB_CHECK_NAME = "ib_checkname";
    public static final String ENTRY_IB_CHECK_RESULT = "ib_checkresult";
    public static final String ENTRY_IB_CHECK_FLAG = "ib_checkflag";
    /**
     * 余额校验
     */
    public static final String CARD_ENTRY_BALANCE = "balanceentry";
    //余额校验分录字段
    public static final String ENTRY_BE_CHECK_TYPE = "be_checktype";
    public static final String ENTRY_BE_CHECK_NAME = "be_checkname";
    public static final String ENTRY_BE_CHECK_RESULT = "be_checkresult";
    public static final String ENTRY_BE_CHECK_FLAG = "be_checkflag";
    /**
     * 出纳财务校验
     */
    public static final String CARD_ENTRY_CAS_FI = "casfientry";
    //出纳财务校验分录字段
    public static final String ENTRY_CF_CHECK_TYPE = "cf_checktype";
    public static final String ENTRY_CF_CHECK_NAME = "cf_checkname";
    public static final String ENTRY_CF_CHECK_RESULT = "cf_checkresult";
    public static final String ENTRY_CF_CHECK_FLAG = "cf_checkflag";
    //三个tab的img控件
    public static final String IMG_IN_BUSINESS = "inbusinessimg";
    public static final String IMG_BALANCE = "balanceimg";
    public static final String IMG_CAS_FI= "casfiimg";
    //切换三个tab的img控件的图片未成功或未失败状态
    public static final String IMG = "/kingdee/tmc/images/pc/icon/lable/zjy_risk1_40_40.png";
    /**
     * 操作单用信息分录
     */
    public static final String ENTRY_USER_ORG = "useorgentry";
    public static final String ENTRY_USE_ORG_FIELD = "useorg";
    public static final String ENTRY_SEQ = "seq";

    public static final String CHECK_INFO_RESULT_KEY = "checkInfoResult";


    /**
     * 三个tab的button刷新按钮
     */
    public static final String BTN_IN_BUSINESS_REFRESH = "btn_inbusiness_refresh";
    public static final String BTN_BALANCE_REFRESH = "btn_balance_refresh";
    public static final String BTN_CAS_FI_REFRESH = "btn_casfi_refresh";

    /**
     * 赋码失效 是否有按钮参数
     */
    public static final String BTN_ASSIGN_CANCEL = "btn_assingcancel";

    /**
     * 查询组织参数
     */
    public static final String HEAD_QUERYORGTYPE = "queryorgtype";

    /**
     * 查询组织--开户组织
     */
    public static final String HEAD_QUERYORGTYPE_OPEN = "openorg";

    /**
     * 查询组织--办理/使用组织
     */
    public static final String HEAD_QUERYORGTYPE_USE = "org";

    /**
     * 查询条件的开户行参数
     */
    public static final String HEAD_ACCOUNTBANK = "accountbank";

    /**
     * 关账时间控制字段
     */
    public static final String PERIOD_ID = "periodId";
    /**
     * PERIOD_ID is camel case, 'periodId', while PERIOD_TYPE is all lower case, 'periodtype'. Copy
     * each value exactly, since Java string matching is case-sensitive.
     */
    public static final String PERIOD_TYPE = "periodtype";

    /**
     * 业务直查跳转页面的标识
     */
    public static final String FROM_ACCOUNT_ASSIGN_CANCEL = "fromAccountAssignCancel";

    /**
     * 自助查询pageCache变量
     */
    public static final String BIZ_DATE_RANGE = "bizDateRange";

}
