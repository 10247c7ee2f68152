/*
 * When run, schedules the corner's minimize 2000 ms later if auto-minimize is on, and otherwise
 * does nothing.
 */
package net.talrolor;

import com.sp.swipe.view.SwipeCornerView;

public class CornerAutoHideTask implements Runnable {
    final SwipeCornerView corner;

    public CornerAutoHideTask(SwipeCornerView parent) {
        corner = parent;
    }

    @Override
    public void run() {
        if (SwipeCornerView.isAutoMinimize(corner)) {
            SwipeCornerView.postMinimize(corner, 2000L);
        }
    }
}
