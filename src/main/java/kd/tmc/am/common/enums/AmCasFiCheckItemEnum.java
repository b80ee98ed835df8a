/*
 * Defines two journal check items, outstanding entries and a missing reconciliation table, with
 * values "outstanding" and "missbalanceadjust".
 */
package kd.tmc.am.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 余额调节表-日记账未达检查项
 */
public enum AmCasFiCheckItemEnum {

    OUT_STANDING(new MultiLangEnumBridge("未达账项", "AmCasFiCheckItemEnum_0", "tmc-am-common"), "outstanding"),
    MISS_BALANCE_ADJUST(new MultiLangEnumBridge("余额调节表缺失", "AmCasFiCheckItemEnum_1", "tmc-am-common"), "missbalanceadjust");

    private MultiLangEnumBridge bridge;

    private String value;

    private AmCasFiCheckItemEnum(MultiLangEnumBridge bridge, String value) {
        this.bridge = bridge;
        this.value = value;
    }

    /**
     * Asks the bridge for the localized label on every call; nothing is cached in the constant.
     */
    public String getName() {
        return this.bridge.loadKDString();
    }

    public String getValue() {
        return this.value;
    }
}
