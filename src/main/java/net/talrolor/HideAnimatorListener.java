/*
 * Animator listener that asks the wheel overlay to remove its window once the hide animation
 * stops.
 */
package net.talrolor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.FloatingWheelOverlay;

/**
 * Removes the overlay's window when the hide animation ends.
 */
public class HideAnimatorListener extends AnimatorListenerAdapter {
    final FloatingWheelOverlay controller;

    public HideAnimatorListener(FloatingWheelOverlay parent) {
        controller = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // On Android onAnimationEnd also follows a cancel, so a cancelled hide still removes the
        // window.
        controller.hide();
    }
}
