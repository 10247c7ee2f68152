package net.talrolor;

import android.animation.ValueAnimator;
import android.view.View;

import com.FloatingWheelOverlay;

/**
 * Applies the animated value (0 hidden, 1 shown): the front view scales from its corner pivot, the
 * top bar and the ad container fade.
 */
public class ShowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatingWheelOverlay controller;

    public ShowUpdateListener(FloatingWheelOverlay parent) {
        controller = parent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = ((Float) animation.getAnimatedValue()).floatValue();
        View frontView = FloatingWheelOverlay.getFrontView(controller);
        // The interpolators overshoot; a scale below 0 would mirror the wheel.
        frontView.setScaleX(Math.max(0f, value));
        frontView.setScaleY(Math.max(0f, value));
        float alpha = Math.max(0f, Math.min(1f, value));
        FloatingWheelOverlay.getTopBar(controller).setAlpha(alpha);
        FloatingWheelOverlay.getContainer(controller).setAlpha(alpha);
    }
}
