/*
 * Names two parameter switches: am001 requires bank accounts to be added through the application
 * flow, and am002 requires them to be closed through the closing flow. getName(String) turns a
 * parameter value back into its localized name.
 */
package kd.tmc.am.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum AmParamEnum {

    AM001(new MultiLangEnumBridge("银行账户必须通过申请流程新增", "AmParamEnum_0", "tmc-am-common"), "am001"),
    AM002(new MultiLangEnumBridge("银行账户必须通过销户流程注销", "AmParamEnum_1", "tmc-am-common"), "am002");

    private MultiLangEnumBridge name;

    private String value;

    private AmParamEnum(MultiLangEnumBridge name, String value) {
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
     * Matches exactly and case-sensitively: "am002" returns the AM002 label, while "AM002", an
     * unknown value or null returns null.
     */
    public static String getName(String value) {
        String name = null;
        for (AmParamEnum status : values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }
}
