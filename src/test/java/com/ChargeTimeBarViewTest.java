/*
 * Drives ChargeTimeBarView under Robolectric, using a TextCanvas that records drawn text and a
 * paused Choreographer. The tests check that the view draws four label strings and then the hours
 * text, that setChargePercent sweeps a fill rect in from the left over several seconds, and that
 * the shimmer animator starts only once the sweep has settled. The frames helper is public and
 * static so that ChargeProgressViewTest steps time the same way.
 */
package com;

import android.content.Context;
import android.graphics.RectF;

import net.talrolor.R;
import net.talrolor.TextCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChargeTimeBarViewTest {
    // With a paused Choreographer each clock step delivers one animation frame.
    public static void frames(long ms) {
        // Advances the clock in 16 ms steps; for example, frames(2500) runs 157 steps (t = 0, 16,
        // … 2496), which is about 2.5 s of frames.
        for (long t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void drawsLabelsThenSweepsInAndShimmers() {
        Context app = RuntimeEnvironment.getApplication();
        ChargeTimeBarView view = new ChargeTimeBarView(app, Robolectric.buildAttributeSet().build());
        view.layout(0, 0, 400, 100);
        view.setHours("2h");
        TextCanvas canvas = new TextCanvas();
        view.draw(canvas);
        assertEquals(Arrays.asList(app.getString(R.string.charge_start), app.getString(R.string.charge_base),
                app.getString(R.string.charge_middle), app.getString(R.string.charge_full), "2h"), canvas.texts);

        ShadowChoreographer.setPaused(true);
        view.setChargePercent(0.5);
        // Half the content width is expected, because the percent is 0.5.
        float width = 0.5f * ChargeTimeBarView.getContentWidth(view);
        frames(2500);
        RectF fill = ChargeTimeBarView.getChargeRect(view);
        // At 2.5 s the fill already has its full width, but its left edge is still to the left of
        // 0, so the sweep is mid-way and the shimmer has not yet started.
        assertTrue(fill.left < 0 && fill.left > -width);
        assertEquals(width, fill.width(), 0.01f);
        assertFalse(ChargeTimeBarView.getShimmerAnimator(view).isRunning());

        // Three more seconds, 5.5 s in all, bring the fill's left edge to 0 and start the shimmer;
        // one further second leaves the shimmer rect partly left of the start, within one fill
        // width.
        frames(3000);
        assertEquals(0f, fill.left, 0.01f);
        assertTrue(ChargeTimeBarView.getShimmerAnimator(view).isRunning());
        frames(1000);
        RectF shimmer = ChargeTimeBarView.getGradientRect(view);
        assertTrue(shimmer.left < 0 && shimmer.left > -width);
    }

    @Test
    public void viewMadeInCodeDraws() {
        ChargeTimeBarView view = new ChargeTimeBarView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 100);
        TextCanvas canvas = new TextCanvas();
        view.draw(canvas);
        // Built without attributes, the view still draws all five texts.
        assertEquals(5, canvas.texts.size());
    }
}
