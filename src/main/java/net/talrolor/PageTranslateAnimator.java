/*
 * Animates a view from a start offset by a delta. On each frame, moveView receives start plus
 * delta times the animated fraction on both axes.
 */
package net.talrolor;

import android.animation.ValueAnimator;
import android.view.View;

import com.j.SwipePageLayout;

public class PageTranslateAnimator implements ValueAnimator.AnimatorUpdateListener {
    final SwipePageLayout host;
    final View view;
    final float startX;
    final float deltaX;
    final float startY;
    final float deltaY;

    public PageTranslateAnimator(SwipePageLayout parent, View target, float startXValue, float deltaXValue, float startYValue, float deltaYValue) {
        host = parent;
        view = target;
        startX = startXValue;
        deltaX = deltaXValue;
        startY = startYValue;
        deltaY = deltaYValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float t = ((Float) animation.getAnimatedValue()).floatValue();
        // Start (10, 0) with delta (30, 60) at fraction 0.5 gives (25, 30).
        SwipePageLayout.moveView(view, startX + (deltaX * t), startY + (deltaY * t));
    }
}
