// Replacement for the treasury common library (kd.tmc.fbp): the functions a bank account opens with the bank.
package kd.tmc.fbp.common.enums;

public enum BankFuncEnum {

    /** 查询 */
    QUERY("query"),
    /** 付款 */
    PAY("pay"),
    /** 电子回单 */
    RECEIPT("receipt"),
    /** 电子票据 */
    ECD("ecd"),
    /** 代理查询 */
    PROXYINQUIRY("proxyinquiry");

    private final String value;

    BankFuncEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
