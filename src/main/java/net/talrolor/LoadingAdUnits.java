package net.talrolor;

/**
 * Ad unit of the loading screen.
 */
public class LoadingAdUnits {
    public static final String NATIVE_AD = "loading_native";
}
