package net.talrolor;

/**
 * The three reasons the options row offers; the value is what StatusSettings stores.
 */
public enum ReasonType {
    PRIMARY(0),
    SECONDARY(1),
    TERTIARY(2);

    private final int value;

    ReasonType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
