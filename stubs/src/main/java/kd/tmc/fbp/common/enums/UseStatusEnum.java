// Replacement for the treasury common library (kd.tmc.fbp): use status; only the one value this project reads.
package kd.tmc.fbp.common.enums;

public enum UseStatusEnum {

    STARTED("1");

    private final String value;

    UseStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
