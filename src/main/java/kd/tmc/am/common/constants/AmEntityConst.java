/*
 * Collects entity identifier strings: four with an "am_" prefix and three with an "ifm_" prefix,
 * which name strategy settings, inner accounts and account balances.
 */
package kd.tmc.am.common.constants;

public class AmEntityConst {

    public static final String AM_PROXY_INQUIRY_ACCOUNT = "am_proxyinquiryaccount";

    /**----------------策略---------------**/
    public static final String ENTITY_IFM_STRATEGYSETTING = "ifm_strategysetting"; // 策略
    public static final String ENTITY_INNERACCT = "ifm_inneracct";// 内部账户

    public static final String ENTITY_ACCOUNTBALANCE = "ifm_accountbalance";

    public static final String AM_STRATEGY = "am_strategy";
    public static final String AM_STRATEGY_UPDATEOP = "am_strategy_updateop";
    public static final String AM_CHANGEAPPLY_CONFIG = "am_changeapply_config";
}
