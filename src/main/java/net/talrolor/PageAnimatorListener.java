package net.talrolor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.FloatingWheelOverlay;

/**
 * Settles the wheel and the pager on the target page when a page animation ends.
 */
public class PageAnimatorListener extends AnimatorListenerAdapter {
    final FloatingWheelOverlay controller;
    final int page;

    public PageAnimatorListener(FloatingWheelOverlay parent, int target) {
        controller = parent;
        page = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        FloatingWheelOverlay.goToPage(controller, page);
    }
}
