/*
 * Lists eight statuses of an account-opening bill, coded A, B, C, H, R, I, G and E: saved, opening
 * approval, complete, opening processing, opening review, auditing, generated and returned. The
 * code equals the constant name, and getName(String) turns a code into its localized label.
 */
package kd.tmc.am.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum OpenAcctBillStatusEnum {


    /**
     * 暂存
     */
    A(new MultiLangEnumBridge("暂存", "BillStatusEnum_0", "tmc-am-common"), "A"),
    /**
     * 开户审批中
     */
    B(new MultiLangEnumBridge("开户审批中", "BillStatusEnum_1", "tmc-am-common"), "B"),
    /**
     * 完成
     */
    C(new MultiLangEnumBridge("完成", "BillStatusEnum_2", "tmc-am-common"), "C"),
    /**
     * 开户处理中
     */
    H(new MultiLangEnumBridge("开户处理中", "BillStatusEnum_3", "tmc-am-common"), "H"),
    /**
     * 开户复核中
     */
    R(new MultiLangEnumBridge("开户复核中", "BillStatusEnum_4", "tmc-am-common"), "R"),
    /**
     * 审核中
     */
    I(new MultiLangEnumBridge("审核中", "BillStatusEnum_5", "tmc-am-common"), "I"),
    /**
     * 已生成
     */
    G(new MultiLangEnumBridge("已生成", "BillStatusEnum_6", "tmc-am-common"), "G"),
    /**
     * 退单
     */
    E(new MultiLangEnumBridge("退单", "BillStatusEnum_7", "tmc-am-common"), "E");


    private MultiLangEnumBridge name;

    /**
     * Holds the one-letter code, which equals the constant name, so valueOf(code) selects the same
     * constant as the lookup below.
     */
    private String value;

    private OpenAcctBillStatusEnum(MultiLangEnumBridge name, String value) {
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
     * For example, "R" returns the opening-review label. Lowercase "r", a code outside the eight,
     * or null returns null, since the comparison is exact and stops at the first match.
     */
    public static String getName(String value) {
        String name = null;
        for (OpenAcctBillStatusEnum status : values()) {
            if (status.getValue()
                    .equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }
}
