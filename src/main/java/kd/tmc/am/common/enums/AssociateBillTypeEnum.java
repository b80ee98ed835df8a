package kd.tmc.am.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * desc: 申请单单据类型
 */
public enum AssociateBillTypeEnum {

    /**
     * 银行帐户管理
     */
    A(new MultiLangEnumBridge("am_accountbank", "AssociateBillTypeEnum_A", "tmc-am-common"), "am_accountbank"),
    /**
     * 合作金融机构
     */
    B(new MultiLangEnumBridge("bd_finorginfo", "AssociateBillTypeEnum_B", "tmc-am-common"), "bd_finorginfo"),
    /**
     * 票据备查簿
     */
    C(new MultiLangEnumBridge("cdm_cheque_book", "AssociateBillTypeEnum_C", "tmc-am-common"), "cdm_cheque_book"),
    /**
     * 定期存款
     */
    D(new MultiLangEnumBridge("cim_deposit", "AssociateBillTypeEnum_D", "tmc-am-common"), "cim_deposit"),
    /**
     * 通知存款
     */
    E(new MultiLangEnumBridge("cim_noticedeposit", "AssociateBillTypeEnum_E", "tmc-am-common"), "cim_noticedeposit"),
    /**
     * 理财申购
     */
    F(new MultiLangEnumBridge("cim_finsubscribe", "AssociateBillTypeEnum_F", "tmc-am-common"), "cim_finsubscribe"),
    /**
     * 银行借款合同
     */
    G(new MultiLangEnumBridge("cfm_loancontract_bl_l", "AssociateBillTypeEnum_G", "tmc-am-common"), "cfm_loancontract_bl_l"),
    /**
     * 企业借款合同
     */
    H(new MultiLangEnumBridge("cfm_loancontract_ic_l", "AssociateBillTypeEnum_H", "tmc-am-common"), "cfm_loancontract_ic_l"),
    /**
     * 担保合同
     */
    I(new MultiLangEnumBridge("gm_guaranteecontract", "AssociateBillTypeEnum_I", "tmc-am-common"), "gm_guaranteecontract"),
    /**
     * 收函登记
     */
    J(new MultiLangEnumBridge("gm_receiveletter", "AssociateBillTypeEnum_J", "tmc-am-common"), "gm_receiveletter"),
    /**
     * 收证登记
     */
    K(new MultiLangEnumBridge("lc_receipt", "AssociateBillTypeEnum_K", "tmc-am-common"), "lc_receipt");



    private MultiLangEnumBridge name;

    private String value;

    private AssociateBillTypeEnum(MultiLangEnumBridge name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name.loadKDString();
    }

    public String getValue() {
        return this.value;
    }

    public static String getName(String value) {
        String name = null;
        for (AssociatedTypeEnum status : AssociatedTypeEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }
}
