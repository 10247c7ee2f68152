/*
 * Turns each index change into a page animation on the overlay via animatePage over 300 ms. The
 * group that reports the change is not used.
 */
package net.talrolor;

import android.view.ViewGroup;

import com.FloatingWheelOverlay;

public class PageIndexAnimationCallback implements GroupIndexCallback {
    final FloatingWheelOverlay controller;

    public PageIndexAnimationCallback(FloatingWheelOverlay parent) {
        controller = parent;
    }

    @Override
    public void onIndexChanged(ViewGroup parent, int index) {
        FloatingWheelOverlay.animatePage(controller, index, 300L);
    }
}
