package net.talrolor;

import android.animation.ValueAnimator;
import android.support.design.widget.CollapsingToolbarLayout;

/**
 * Listener for the image scrim
 */
public class ScrimAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    final CollapsingToolbarLayout layout;

    public ScrimAlphaListener(CollapsingToolbarLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, such as 0 to 255; float values fail this cast.
        layout.setScrimAlpha((int) animation.getAnimatedValue());
    }
}
