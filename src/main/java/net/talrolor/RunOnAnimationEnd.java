/*
 * Runs a given action when the animation it listens to ends. A null action is allowed and simply
 * skipped.
 */
package net.talrolor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RunOnAnimationEnd extends AnimatorListenerAdapter {
    final Runnable action;

    public RunOnAnimationEnd(Runnable task) {
        action = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (action != null) {
            action.run();
        }
    }
}
