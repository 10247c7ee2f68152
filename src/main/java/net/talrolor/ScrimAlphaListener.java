package net.talrolor;

import android.animation.ValueAnimator;
import android.support.design.widget.CollapsingToolbarLayout;

import java.lang.reflect.Method;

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
        // setScrimAlpha is package-private in the support library, so it is called by reflection.
        try {
            Method setScrimAlpha = CollapsingToolbarLayout.class.getDeclaredMethod("setScrimAlpha", int.class);
            setScrimAlpha.setAccessible(true);
            setScrimAlpha.invoke(layout, (int) animation.getAnimatedValue());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
