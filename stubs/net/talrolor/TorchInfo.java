package net.talrolor;

/**
 * Stand-in for the torch library's state report: whether the torch is lit and the flash mode.
 */
public class TorchInfo {
    public final boolean on;
    public final String flashMode;

    public TorchInfo(boolean on, String flashMode) {
        this.on = on;
        this.flashMode = flashMode;
    }
}
