/*
 * Tests ChargeProgressView's wave and rotation animators and its wave path, reading private fields
 * by reflection. With a paused Choreographer, time is stepped by ChargeTimeBarViewTest.frames.
 * setChargePercent on an unsized view creates no wave animator until layout gives the view a size,
 * and it then starts without a second call. Detaching stops both animators and reattaching
 * restarts them. ChargeSettings.waveEnabled is a static switch that is restored after each test.
 */
package com.ui.charge;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.ChargeTimeBarViewTest;

import net.talrolor.ChargeSettings;
import net.talrolor.TextCanvas;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChargeProgressViewTest {
    private final ChargeProgressView view = new ChargeProgressView(RuntimeEnvironment.getApplication(),
            Robolectric.buildAttributeSet().build());

    /**
     * Reads a private field of this test's view by name and throws if the field does not exist.
     */
    private Object field(String name) throws Exception {
        Field f = ChargeProgressView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(view);
    }

    @After
    public void restoreSetting() {
        // The flag is static and shared, so a test that turns it off must not leave it off for the
        // next one.
        ChargeSettings.waveEnabled = true;
    }

    @Test
    public void retriesUntilSizedThenRunsWaveAndRotation() throws Exception {
        ShadowChoreographer.setPaused(true);
        view.setChargePercent(0.5);
        ChargeTimeBarViewTest.frames(300);
        // Unsized, so there is still no animator after 300 ms; a 200x200 layout plus 500 ms brings
        // it up, with wave offset and rotation both past 0.
        assertNull(field("waveAnimator"));

        view.layout(0, 0, 200, 200);
        ChargeTimeBarViewTest.frames(500);
        assertTrue(((ValueAnimator) field("waveAnimator")).isRunning());
        assertTrue((Float) field("waveOffset") > 0);
        assertTrue((Float) field("rotation") > 0);
    }

    @Test
    public void detachStopsTheAnimationsAndAttachRestartsThem() throws Exception {
        ShadowChoreographer.setPaused(true);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(parent);
        // Attached at size 0x0 and removed before being laid out: even sized while detached, the
        // view creates no animator in 1 s.
        parent.addView(view, 0, 0);
        ChargeTimeBarViewTest.frames(100);
        view.setChargePercent(0.5);
        parent.removeView(view);
        view.layout(0, 0, 200, 200);
        ChargeTimeBarViewTest.frames(1000);
        assertNull(field("waveAnimator"));

        // Attaching and setting the percent creates both animators; removal stops them and
        // re-adding restarts them without another setChargePercent call.
        parent.addView(view);
        view.setChargePercent(0.5);
        parent.removeView(view);
        assertFalse(((ValueAnimator) field("waveAnimator")).isRunning());
        assertFalse(((ValueAnimator) field("rotateAnimator")).isRunning());
        parent.addView(view);
        assertTrue(((ValueAnimator) field("waveAnimator")).isRunning());
        assertTrue(((ValueAnimator) field("rotateAnimator")).isRunning());
    }

    @Test
    public void viewMadeInCodeDraws() {
        ChargeProgressView made = new ChargeProgressView(RuntimeEnvironment.getApplication());
        made.layout(0, 0, 200, 200);
        made.draw(new TextCanvas());
    }

    @Test
    public void waveSettingPicksWaveOrFlatFill() throws Exception {
        view.layout(0, 0, 200, 200);
        RectF bounds = new RectF();
        // With the wave off, the path is a flat rectangle over the lower half of the 200x200 view,
        // with its top at 100.
        ChargeSettings.waveEnabled = false;
        view.draw(new TextCanvas());
        ((Path) field("wavePath")).computeBounds(bounds, true);
        assertEquals(new RectF(0, 100, 200, 200), bounds);

        // With the wave on, the path starts 90 px left of the view and its top lies between 100
        // and 120.
        ChargeSettings.waveEnabled = true;
        view.draw(new TextCanvas());
        ((Path) field("wavePath")).computeBounds(bounds, true);
        assertEquals(-90f, bounds.left, 0.01f);
        assertTrue(bounds.top < 120 && bounds.top > 100);
    }
}
