// Replacement for the treasury common library (kd.tmc.fbp): bank account status; only the one value this project reads.
package kd.tmc.fbp.common.enums;

public enum BankAcctStatusEnum {

    CLOSED("closed");

    private final String value;

    BankAcctStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
