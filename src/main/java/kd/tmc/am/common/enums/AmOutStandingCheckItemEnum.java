/*
 * Defines two check items, unmatched bank journal and unmatched bank statement. Their values reuse
 * the strings "outstanding" and "missbalanceadjust" from AmCasFiCheckItemEnum, so a value alone
 * does not show which of the two enums it came from.
 */
package kd.tmc.am.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 余额调节表-日记账未达检查项
 */
public enum AmOutStandingCheckItemEnum {
    BANK_JOURNAL(new MultiLangEnumBridge("未勾对的银行日记账", "AmOutStandingCheckItemEnum_0", "tmc-am-common"), "outstanding"),
    BANK_STATEMENT(new MultiLangEnumBridge("未勾对的银行对账单", "AmOutStandingCheckItemEnum_1", "tmc-am-common"), "missbalanceadjust");

    private MultiLangEnumBridge bridge;

    private String value;

    private AmOutStandingCheckItemEnum(MultiLangEnumBridge bridge, String value) {
        this.bridge = bridge;
        this.value = value;
    }

    public String getName() {
        return this.bridge.loadKDString();
    }

    public String getValue() {
        return this.value;
    }
}
