package net.talrolor;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.ChargeTimeBarView;

/**
 * Slides the fill in from the left: the animated value is the fill's left edge, running up to 0.
 */
public class SweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ChargeTimeBarView view;

    public SweepUpdateListener(ChargeTimeBarView owner) {
        view = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float left = (float) animation.getAnimatedValue();
        RectF rect = ChargeTimeBarView.getChargeRect(view);
        rect.left = left;
        rect.right = left + (float) ChargeTimeBarView.getChargePercent(view) * ChargeTimeBarView.getContentWidth(view);
        view.invalidate();
    }
}
