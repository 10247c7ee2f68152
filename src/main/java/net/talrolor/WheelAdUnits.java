package net.talrolor;

/**
 * Ad unit of the swipe wheel overlay.
 */
public class WheelAdUnits {
    public static final String NATIVE_AD = "wheel_native";
}
