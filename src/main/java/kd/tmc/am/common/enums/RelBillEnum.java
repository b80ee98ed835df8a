/*
 * Maps each of three bank-account application bill kinds to its entity key and a localized display
 * name, with a reverse lookup from entity key to name.
 */
package kd.tmc.am.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum RelBillEnum {

    OPENBILL(new MultiLangEnumBridge("银行账户开户申请单", "RelBillEnum_0", "tmc-am-common"), "am_accopenbill"),
    CLOSEBILL(new MultiLangEnumBridge("银行账户销户申请单", "RelBillEnum_1", "tmc-am-common"), "am_acctclosebill"),
    CHANGEBILL(new MultiLangEnumBridge("银行账户变更申请单", "RelBillEnum_2", "tmc-am-common"), "am_changeapply");

    private MultiLangEnumBridge name;
    private String value;

    RelBillEnum(MultiLangEnumBridge name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name.loadKDString();
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the localized name of the first whose
     * key equals value, e.g. "am_changeapply" gives the change bill's name; an unknown or null key
     * returns null.
     */
    public static String getName(String value) {
        String name = null;
        for (RelBillEnum status : values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }
}
