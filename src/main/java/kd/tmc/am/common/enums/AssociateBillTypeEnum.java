/*
 * Maps single-letter constants A to K to form or entity identifiers such as "am_accountbank" and
 * "cim_deposit", each with a localized label. The constant names and labels are the same as in
 * AssociatedTypeEnum, whose values are the bare letters. So a letter taken from there can be
 * turned into the identifier here with valueOf(letter).getValue(); for example, "D" gives
 * "cim_deposit".
 */
package kd.tmc.am.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * desc: 申请单单据类型
 */
public enum AssociateBillTypeEnum {

    /**
     * 银行帐户管理
     */
    A(new MultiLangEnumBridge("银行账户管理", "AssociateBillTypeEnum_A", "tmc-am-common"), "am_accountbank"),
    /**
     * 合作金融机构
     */
    B(new MultiLangEnumBridge("合作金融机构", "AssociateBillTypeEnum_B", "tmc-am-common"), "bd_finorginfo"),
    /**
     * 票据备查簿
     */
    C(new MultiLangEnumBridge("票据备查簿", "AssociateBillTypeEnum_C", "tmc-am-common"), "cdm_cheque_book"),
    /**
     * 定期存款
     */
    D(new MultiLangEnumBridge("定期存款", "AssociateBillTypeEnum_D", "tmc-am-common"), "cim_deposit"),
    /**
     * 通知存款
     */
    E(new MultiLangEnumBridge("通知存款", "AssociateBillTypeEnum_E", "tmc-am-common"), "cim_noticedeposit"),
    /**
     * 理财申购
     */
    F(new MultiLangEnumBridge("理财申购", "AssociateBillTypeEnum_F", "tmc-am-common"), "cim_finsubscribe"),
    /**
     * 银行借款合同
     */
    G(new MultiLangEnumBridge("银行借款合同", "AssociateBillTypeEnum_G", "tmc-am-common"), "cfm_loancontract_bl_l"),
    /**
     * 企业借款合同
     */
    H(new MultiLangEnumBridge("企业借款合同", "AssociateBillTypeEnum_H", "tmc-am-common"), "cfm_loancontract_ic_l"),
    /**
     * 担保合同
     */
    I(new MultiLangEnumBridge("担保合同", "AssociateBillTypeEnum_I", "tmc-am-common"), "gm_guaranteecontract"),
    /**
     * 收函登记
     */
    J(new MultiLangEnumBridge("收函登记", "AssociateBillTypeEnum_J", "tmc-am-common"), "gm_receiveletter"),
    /**
     * 收证登记
     */
    K(new MultiLangEnumBridge("收证登记", "AssociateBillTypeEnum_K", "tmc-am-common"), "lc_receipt");



    /**
     * Holds the resource key and project for the label; the text is loaded only when getName() is
     * called.
     */
    private MultiLangEnumBridge name;

    /**
     * Holds the form or entity identifier, not the letter that names the constant.
     */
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

    /**
     * Expects an identifier, not a letter: "cim_deposit" returns the D label, while "D", an
     * unknown identifier or null returns null. The loop stops at the first match.
     */
    public static String getName(String value) {
        String name = null;
        for (AssociateBillTypeEnum status : values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }
}
