package net.talrolor;

import android.animation.Animator;

/**
 * Keeps the one running animator; starting another cancels it first.
 */
public class AnimatorHolder {
    Animator animator;

    public void start(Animator next) {
        if (animator != null) {
            animator.cancel();
        }
        animator = next;
        next.addListener(new AnimatorReleaseListener(this));
        next.start();
    }
}
