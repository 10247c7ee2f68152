/*
 * Resizes the corner's icon view to its base width and height multiplied by the corner's current
 * scale.
 */
package net.talrolor;

import android.view.ViewGroup;

import com.sp.swipe.view.SwipeCornerView;

public class CornerIconResizeTask implements Runnable {
    final SwipeCornerView corner;

    public CornerIconResizeTask(SwipeCornerView parent) {
        corner = parent;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = SwipeCornerView.getIconView(corner).getLayoutParams();
        // The cast truncates. A base of 50 gives 75 at scale 1.5, and 16 (from 16.5) at scale
        // 0.33.
        params.width = (int) (SwipeCornerView.getIconWidth(corner) * SwipeCornerView.getScale(corner));
        params.height = (int) (SwipeCornerView.getIconHeight(corner) * SwipeCornerView.getScale(corner));
        // The params are set back so the view applies the new size.
        SwipeCornerView.getIconView(corner).setLayoutParams(params);
    }
}
