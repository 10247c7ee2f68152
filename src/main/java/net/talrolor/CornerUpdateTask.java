/*
 * Reports which side the corner is on. It first logs the side under the corner-swipe tracking key,
 * then passes it to the corner's listener if one is set.
 */
package net.talrolor;

import com.sp.swipe.view.SwipeCornerView;

public class CornerUpdateTask implements Runnable {
    final SwipeCornerView corner;
    public CornerUpdateTask(SwipeCornerView parent) {
        corner = parent;
    }

    @Override
    public void run() {
        EventTracker.logEdgeResult(TrackingKeys.CORNER_SWIPE, SwipeCornerView.isLeftSide(corner));
        if (SwipeCornerView.getListener(corner) != null) {
            SwipeCornerView.getListener(corner).onResult(SwipeCornerView.isLeftSide(corner));
        }
    }
}
