/*
 * Lists the property types drop-down list, multi-select drop-down list, date, boolean and amount.
 * Each value string is identical to its constant's name, so valueOf(value) and the value lookup
 * below select the same constant.
 */
package kd.tmc.am.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum AmPropertyTypeEnum {

    COM_BOX_PROP(new MultiLangEnumBridge("下拉列表", "AcctClassifyEnum_5", "tmc-am-common"), "COM_BOX_PROP"),
    MUL_COM_BOX_PROP(new MultiLangEnumBridge("多选下拉列表", "AcctClassifyEnum_1", "tmc-am-common"), "MUL_COM_BOX_PROP"),
    DATE_PROP(new MultiLangEnumBridge("日期", "AcctClassifyEnum_2", "tmc-am-common"), "DATE_PROP"),
    BOOLEAN_PROP(new MultiLangEnumBridge("布尔", "AcctClassifyEnum_3", "tmc-am-common"), "BOOLEAN_PROP"),
    AMOUNT_PROP(new MultiLangEnumBridge("金额", "AcctClassifyEnum_4", "tmc-am-common"), "AMOUNT_PROP");;

    private MultiLangEnumBridge name;

    private String value;

    private AmPropertyTypeEnum(MultiLangEnumBridge name, String value) {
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
     * Scans the constants in declaration order and stops at the first equal value. For example,
     * "DATE_PROP" returns the date label, while "date_prop" or null returns null, because the
     * comparison is case-sensitive and value strings are never null.
     */
    public static String getName(String value) {
        String name = null;
        for (AmPropertyTypeEnum status : values()) {
            if (status.getValue()
                    .equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }
}
