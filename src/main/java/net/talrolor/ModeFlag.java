package net.talrolor;

/**
 * The swipe corners: PRIMARY is the left corner, SECONDARY the right one.
 */
public enum ModeFlag {
    PRIMARY(1),
    SECONDARY(2);

    private final int mask;

    ModeFlag(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }
}
