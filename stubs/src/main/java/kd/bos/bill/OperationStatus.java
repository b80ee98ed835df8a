// Stand-in for the Kingdee Cosmic platform: the status a bill form opens in.
package kd.bos.bill;

public enum OperationStatus {

    VIEW(2);

    private final int value;

    OperationStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
