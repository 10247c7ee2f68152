/*
 * Update hook for the charge bar's shimmer animator: each frame it moves the gradient rectangle
 * and redraws the view.
 */
package net.talrolor;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.ChargeTimeBarView;

/**
 * Moves the gradient over the fill: the animated value is the gradient's left edge.
 */
public class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ChargeTimeBarView view;

    public ShimmerUpdateListener(ChargeTimeBarView owner) {
        view = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float left = (float) animation.getAnimatedValue();
        RectF rect = ChargeTimeBarView.getGradientRect(view);
        rect.left = left;
        // The gradient is as wide as the fill, charge percent times content width; with a percent
        // of 0.5 and a width of 400, a left of -100 gives a right of 100.
        rect.right = left + (float) ChargeTimeBarView.getChargePercent(view) * ChargeTimeBarView.getContentWidth(view);
        view.invalidate();
    }
}
