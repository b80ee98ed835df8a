/*
 * Maps an account classification code to its localized name. The only constant, INNER_ACCOUNT,
 * uses code "I", and getName(String) scans the constants for the first whose code equals the
 * argument.
 */
package kd.tmc.am.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum AcctClassifyEnum {

    INNER_ACCOUNT(new MultiLangEnumBridge("内部账户", "AcctClassifyEnum_0", "tmc-am-common"), "I"),;

    private MultiLangEnumBridge name;

    private String value;

    private AcctClassifyEnum(MultiLangEnumBridge name, String value) {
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
     * Returns null for any code other than "I", including null, because "I".equals(null) is false
     * and the loop ends without a match.
     */
    public static String getName(String value) {
        String name = null;
        for (AcctClassifyEnum status : values()) {
            if (status.getValue()
                    .equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }
}
