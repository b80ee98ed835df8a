/*
 * Lists four check items for the balance reconciliation table: daily journal balance,
 * bank-enterprise balance, unconfirmed or unmatched transaction details, and unmatched electronic
 * receipts. Each item pairs a multi-language bridge with a lowercase value.
 */
package kd.tmc.am.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 余额调节表检查项
 */
public enum AmBalanceCheckItemEnum {

    DAILY_JOURNAL_BALANCE(new MultiLangEnumBridge("日记账余额", "AmBalanceCheckItemEnum_0", "tmc-am-common"), "dailyjournalbalance"),
    BEI_BALANCE(new MultiLangEnumBridge("银企余额", "AmBalanceCheckItemEnum_1", "tmc-am-common"), "beibalance"),
    BEI_TRANS_DETAIL(new MultiLangEnumBridge("银企交易流水未确认、下载、匹配", "AmBalanceCheckItemEnum_2", "tmc-am-common"), "beitransdetail"),
    BEI_ELECT_RECEIPT(new MultiLangEnumBridge("银企电子回单未匹配", "AmBalanceCheckItemEnum_3", "tmc-am-common"), "beielecreceipt");

    private MultiLangEnumBridge bridge;

    private String value;

    private AmBalanceCheckItemEnum(MultiLangEnumBridge bridge, String value) {
        this.bridge = bridge;
        this.value = value;
    }

    /**
     * Resolves the text through the bridge on each call rather than storing it in the constant; no
     * reverse lookup from value is provided here.
     */
    public String getName() {
        return this.bridge.loadKDString();
    }

    public String getValue() {
        return this.value;
    }
}
