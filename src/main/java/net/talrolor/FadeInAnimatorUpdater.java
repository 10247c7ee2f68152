/*
 * Applies each animated float to the panel. The value becomes the alpha of both the overlay view
 * and the panel view, and also the panel's X and Y scale.
 */
package net.talrolor;

import android.animation.ValueAnimator;

import com.p.FloatingPanel;

public class FadeInAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    final FloatingPanel panel;

    public FadeInAnimatorUpdater(FloatingPanel parent) {
        panel = parent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // At 0.5 the panel is half opaque and half size. The animator's own start and end values
        // set the range.
        float alpha = ((Float) animation.getAnimatedValue()).floatValue();
        FloatingPanel.getOverlayView(panel).setAlpha(alpha);
        FloatingPanel.getPanelView(panel).setAlpha(alpha);
        FloatingPanel.getPanelView(panel).setScaleX(alpha);
        FloatingPanel.getPanelView(panel).setScaleY(alpha);
    }
}
