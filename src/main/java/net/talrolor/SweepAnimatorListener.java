/*
 * End listener of the charge bar's sweep animation; it chains the shimmer animation after the
 * sweep.
 */
package net.talrolor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ChargeTimeBarView;

/**
 * Starts the shimmer when the sweep ends, but not when stopAnimations cancelled it.
 */
public class SweepAnimatorListener extends AnimatorListenerAdapter {
    final ChargeTimeBarView view;
    private boolean cancelled;

    public SweepAnimatorListener(ChargeTimeBarView owner) {
        view = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled animator still calls onAnimationEnd afterwards, so this flag is what stops a
        // cancel from starting the shimmer.
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            ChargeTimeBarView.getShimmerAnimator(view).start();
        }
    }
}
