/*
 * Slides the floating window horizontally. Each frame writes the animated integer into the params'
 * x field and reapplies the params to the view.
 */
package net.talrolor;

import android.animation.ValueAnimator;
import android.view.WindowManager;

import com.sp.swipe.view.SwipeFloatingView;

public class FloatingPositionAnimator implements ValueAnimator.AnimatorUpdateListener {
    final SwipeFloatingView view;
    final WindowManager.LayoutParams params;

    public FloatingPositionAnimator(SwipeFloatingView host, WindowManager.LayoutParams lp) {
        view = host;
        params = lp;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        params.x = ((Integer) animation.getAnimatedValue()).intValue();
        // Only x changes here; y and the other fields keep whatever values they already hold.
        SwipeFloatingView.applyLayout(view, params, false);
    }
}
