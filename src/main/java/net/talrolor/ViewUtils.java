/*
 * View layout helpers: the offset between two views in window coordinates, and reading or setting
 * left or right gravity on views held in a FrameLayout.
 */
package net.talrolor;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ViewUtils extends ViewHelperBase {
    public static Point getRelativeOffset(View base, View target) {
        int[] baseLocation = new int[2];
        // The base's window position is subtracted from the target's: base at (10, 20) and target
        // at (50, 30) give (40, 10).
        base.getLocationInWindow(baseLocation);
        int baseX = baseLocation[0];
        int baseY = baseLocation[1];
        int[] targetLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        return new Point(targetLocation[0] - baseX, targetLocation[1] - baseY);
    }

    public static void setAlignLeft(View view, boolean alignLeft) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose params are not FrameLayout params are left untouched.
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) params;
            if (alignLeft) {
                // Clears the RIGHT bits before setting LEFT, and the reverse below, so the two never
                // combine.
                flParams.gravity = (flParams.gravity & ~Gravity.RIGHT) | Gravity.LEFT;
            } else {
                flParams.gravity = (flParams.gravity & ~Gravity.LEFT) | Gravity.RIGHT;
            }
            // The params are set back so the view lays out again with the changed gravity.
            view.setLayoutParams(flParams);
        }
    }

    public static boolean isAlignLeft(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Non-FrameLayout params count as left-aligned. The mask needs every LEFT bit, so
        // CENTER_HORIZONTAL and RIGHT fail, while START passes because it contains the LEFT bits.
        return params instanceof FrameLayout.LayoutParams ? (((FrameLayout.LayoutParams) params).gravity & Gravity.LEFT) == Gravity.LEFT : true;
    }
}
