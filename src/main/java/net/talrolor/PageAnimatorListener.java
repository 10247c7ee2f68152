package net.talrolor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.FloatingWheelOverlay;

/**
 * Settles the wheel and the pager on the target page when a page animation ends; a cancelled one
 * (a touch took over) leaves them where they are.
 */
public class PageAnimatorListener extends AnimatorListenerAdapter {
    final FloatingWheelOverlay controller;
    final int page;
    boolean cancelled;

    public PageAnimatorListener(FloatingWheelOverlay parent, int target) {
        controller = parent;
        page = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            FloatingWheelOverlay.goToPage(controller, page);
        }
    }
}
