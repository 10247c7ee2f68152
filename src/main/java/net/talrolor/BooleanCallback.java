/*
 * Single-method callback that delivers one boolean result.
 */
package net.talrolor;

public interface BooleanCallback {
    void onResult(boolean result);
}
