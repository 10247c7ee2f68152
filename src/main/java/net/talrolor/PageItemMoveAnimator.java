/*
 * Moves one page item by a fixed offset scaled by the animated fraction.
 */
package net.talrolor;

import android.animation.ValueAnimator;

import com.j.SwipePageLayout;
import com.sp.swipe.view.SwipePageItem;

public class PageItemMoveAnimator implements ValueAnimator.AnimatorUpdateListener {
    final SwipePageLayout host;
    final SwipePageItem item;
    final float deltaX;
    final float deltaY;

    public PageItemMoveAnimator(SwipePageLayout parent, SwipePageItem target, float deltaXValue, float deltaYValue) {
        host = parent;
        item = target;
        deltaX = deltaXValue;
        deltaY = deltaYValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float t = ((Float) animation.getAnimatedValue()).floatValue();
        // The item gets delta times the value, with no start term: at 0.5 with delta (40, -20),
        // moveView receives (20, -10).
        SwipePageLayout.moveView(item, deltaX * t, deltaY * t);
    }
}
