/*
 * Defines letters A to K as association types, each with a localized label whose resource project
 * is "tmc-am-formplugin" rather than the "tmc-am-common" used by the other enums. The value equals
 * the constant name, so valueOf(value) and getName(String) agree on which constant a letter
 * selects.
 */
package kd.tmc.am.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum AssociatedTypeEnum {

    /**
     * 银行帐户管理
     */
    A(new MultiLangEnumBridge("银行账户管理", "AssociatedTypeEnum_A", "tmc-am-formplugin"), "A"), /**
     * 合作金融机构
     */
    B(new MultiLangEnumBridge("合作金融机构", "AssociatedTypeEnum_B", "tmc-am-formplugin"), "B"), /**
     * 票据备查簿
     */
    C(new MultiLangEnumBridge("票据备查簿", "AssociatedTypeEnum_C", "tmc-am-formplugin"), "C"), /**
     * 定期存款
     */
    D(new MultiLangEnumBridge("定期存款", "AssociatedTypeEnum_D", "tmc-am-formplugin"), "D"), /**
     * 通知存款
     */
    E(new MultiLangEnumBridge("通知存款", "AssociatedTypeEnum_E", "tmc-am-formplugin"), "E"), /**
     * 理财申购
     */
    F(new MultiLangEnumBridge("理财申购", "AssociatedTypeEnum_F", "tmc-am-formplugin"), "F"), /**
     * 银行借款合同
     */
    G(new MultiLangEnumBridge("银行借款合同", "AssociatedTypeEnum_G", "tmc-am-formplugin"), "G"), /**
     * 企业借款合同
     */
    H(new MultiLangEnumBridge("企业借款合同", "AssociatedTypeEnum_H", "tmc-am-formplugin"), "H"), /**
     * 担保合同
     */
    I(new MultiLangEnumBridge("担保合同", "AssociatedTypeEnum_I", "tmc-am-formplugin"), "I"), /**
     * 收函登记
     */
    J(new MultiLangEnumBridge("收函登记", "AssociatedTypeEnum_J", "tmc-am-formplugin"), "J"), /**
     * 收证登记
     */
    K(new MultiLangEnumBridge("收证登记", "AssociatedTypeEnum_K", "tmc-am-formplugin"), "K");

    private MultiLangEnumBridge name;

    /**
     * Holds the single letter that identifies the association type in stored data and lookups.
     */
    private String value;

    private AssociatedTypeEnum(MultiLangEnumBridge name, String value) {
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
     * Compares case-sensitively against the letters: "G" returns the G label, while "g", an
     * unknown letter or null returns null, since a constant's value is never null.
     */
    public static String getName(String value) {
        String name = null;
        for (AssociatedTypeEnum status : values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }
}
