/*
 * Callback with a single no-argument method that signals something has finished.
 */
package net.talrolor;

public interface VoidCallback {
    void onComplete();
}
