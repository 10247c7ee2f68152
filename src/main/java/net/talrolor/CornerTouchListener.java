/*
 * Wraps another touch listener. A touch outside the corner schedules its minimize when
 * auto-minimize is on. Every event is still passed on, and the wrapped listener's result is
 * returned.
 */
package net.talrolor;

import android.view.MotionEvent;
import android.view.View;

import com.sp.swipe.view.SwipeCornerView;

public class CornerTouchListener implements View.OnTouchListener {
    final SwipeCornerView corner;
    final View.OnTouchListener listener;

    public CornerTouchListener(SwipeCornerView parent, View.OnTouchListener delegate) {
        corner = parent;
        listener = delegate;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE && SwipeCornerView.isAutoMinimize(corner)) {
            // The 1000 ms delay here is half the 2000 ms that CornerAutoHideTask uses.
            SwipeCornerView.postMinimize(corner, 1000L);
        }
        return listener.onTouch(view, event);
    }
}
