/*
 * When the floating view's animation ends, passes the window layout params to
 * SwipeFloatingView.persistPosition, so the position is saved only after the motion has finished.
 */
package net.talrolor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

import com.sp.swipe.view.SwipeFloatingView;

public class FloatingAnimationEndListener extends AnimatorListenerAdapter {
    final SwipeFloatingView view;
    final WindowManager.LayoutParams params;

    public FloatingAnimationEndListener(SwipeFloatingView host, WindowManager.LayoutParams lp) {
        view = host;
        params = lp;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SwipeFloatingView.persistPosition(view, params);
    }
}
