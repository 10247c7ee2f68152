/*
 * Clears the holder's animator reference when an animation ends, but only if the ending animation
 * is still the holder's current one.
 */
package net.talrolor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimatorReleaseListener extends AnimatorListenerAdapter {
    final AnimatorHolder holder;

    AnimatorReleaseListener(AnimatorHolder parent) {
        holder = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The identity check stops an older animation's end from clearing a newer animator that
        // has replaced it.
        if (holder.animator == animation) {
            holder.animator = null;
        }
    }
}
