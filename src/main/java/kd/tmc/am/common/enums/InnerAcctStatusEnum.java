/*
 * Defines the status of an inner account as normal, changing, closing or closed, each with a
 * localized name. getName(String) maps a stored status value back to its label.
 */
package kd.tmc.am.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum InnerAcctStatusEnum {

    /**
     * 正常
     */
    NORMAL(new MultiLangEnumBridge("正常", "InnerAcctStatusEnum_0", "tmc-am-common"), "normal"),
    /**
     * 变更中
     */
    CHANGING(new MultiLangEnumBridge("变更中", "InnerAcctStatusEnum_1", "tmc-am-common"), "changing"),
    /**
     * 销户中
     */
    CLOSING(new MultiLangEnumBridge("销户中", "InnerAcctStatusEnum_2", "tmc-am-common"), "closing"),
    /**
     * 已销户
     */
    CLOSED(new MultiLangEnumBridge("已销户", "InnerAcctStatusEnum_3", "tmc-am-common"), "closed");;

    private MultiLangEnumBridge name;

    /**
     * Holds the lowercase status string, such as "closing"; these strings are what getName(String)
     * compares against.
     */
    private String value;

    private InnerAcctStatusEnum(MultiLangEnumBridge name, String value) {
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
     * For example, "closing" returns the CLOSING label. An unknown value, a differently cased one
     * such as "Closed", or null returns null because the match is exact and stops at the first
     * hit.
     */
    public static String getName(String value) {
        String name = null;
        for (InnerAcctStatusEnum status : values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }
}
