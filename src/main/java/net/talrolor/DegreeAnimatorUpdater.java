/*
 * Drives the overlay's wheel and pager rotations from one animated float, so both turn together.
 */
package net.talrolor;

import android.animation.ValueAnimator;

import com.FloatingWheelOverlay;

public class DegreeAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    final FloatingWheelOverlay controller;
    final float wheelOffset;
    final float pagerOffset;
    final float degreeScale;

    public DegreeAnimatorUpdater(FloatingWheelOverlay parent, float wheelValue, float pagerValue, float scale) {
        controller = parent;
        wheelOffset = wheelValue;
        pagerOffset = pagerValue;
        degreeScale = scale;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Wheel degree is the value plus wheelOffset, and pager degree is the value times
        // degreeScale plus pagerOffset. A value of 30 with offsets 10 and 5 and scale 0.5 gives
        // wheel 40 and pager 20.
        FloatingWheelOverlay.getWheel(controller).setDegree(((Float) animation.getAnimatedValue()).floatValue() + wheelOffset);
        FloatingWheelOverlay.getPager(controller).setDegree(((Float) animation.getAnimatedValue()).floatValue() * degreeScale + pagerOffset);
    }
}
