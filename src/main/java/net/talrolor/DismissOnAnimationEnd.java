/*
 * When the animation it listens to ends, calls FloatingPanel.finishDismiss for the panel, so that
 * step waits until the animation is over.
 */
package net.talrolor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.p.FloatingPanel;

public class DismissOnAnimationEnd extends AnimatorListenerAdapter {
    final FloatingPanel panel;

    public DismissOnAnimationEnd(FloatingPanel parent) {
        panel = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        FloatingPanel.finishDismiss(panel);
    }
}
