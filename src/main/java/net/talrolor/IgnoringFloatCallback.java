/*
 * Float callback tied to a corner view whose accept discards every value it receives.
 */
package net.talrolor;

import com.sp.swipe.view.SwipeCornerView;

public class IgnoringFloatCallback implements ValueCallback<Float> {
    final SwipeCornerView corner;

    public IgnoringFloatCallback(SwipeCornerView parent) {
        corner = parent;
    }

    @Override
    public void accept(Float value) {
    }
}
