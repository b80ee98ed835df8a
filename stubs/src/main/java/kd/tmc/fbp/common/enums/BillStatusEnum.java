// Replacement for the treasury common library (kd.tmc.fbp): bill statuses.
package kd.tmc.fbp.common.enums;

public enum BillStatusEnum {

    /** 已提交 */
    SUBMIT("B"),
    /** 已审核 */
    AUDIT("C"),
    /** 流转中 */
    BEING("E");

    private final String value;

    BillStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
