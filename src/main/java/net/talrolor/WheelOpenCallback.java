package net.talrolor;

/**
 * Opens the wheel overlay on the side a corner or the floating view reports.
 */
public class WheelOpenCallback implements BooleanCallback {
    final SwipeManager manager;

    public WheelOpenCallback(SwipeManager parent) {
        manager = parent;
    }

    @Override
    public void onResult(boolean left) {
        SwipeManager.getWheel(manager).show(left);
    }
}
