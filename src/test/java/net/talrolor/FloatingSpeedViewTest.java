/*
 * Tests FloatingSpeedView's drag, edge snapping and text drawing. Touch events go straight to
 * onTouchEvent, and the same LayoutParams object is given to the view and to the window manager,
 * so the test reads the position the view writes. Drawing goes to a TextCanvas, which records the
 * strings drawn.
 */
package net.talrolor;

import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FloatingSpeedViewTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final FloatingSpeedView view = new FloatingSpeedView(app);

    private boolean touch(int action, float x, float y) {
        // Events carry zero down and event times and no meta state; only action and coordinates
        // matter here.
        return view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void dragMovesWindowAndFarReleaseSnapsToNearerEdge() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.x = 100;
        params.y = 100;
        view.setParams(params);
        wm.addView(view, params);

        touch(MotionEvent.ACTION_DOWN, 120, 120);
        touch(MotionEvent.ACTION_MOVE, 200, 150);
        // The finger moved by (80, 30) from (120, 120), and that delta added to the start (100,
        // 100) gives (180, 130).
        assertEquals(180, params.x);
        assertEquals(130, params.y);

        // Release is expected to return false and leave x where it is at first; the snap only
        // shows after looper time passes.
        assertFalse(touch(MotionEvent.ACTION_UP, 200, 150));
        assertEquals(180, params.x);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // After 400 ms the window's x is expected at the right edge, screen width minus the view's
        // width.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels - view.width, params.x);
    }

    @Test
    public void setSpeedTextShowsText() {
        view.setSpeedText("12 KB/S");
        // TextCanvas keeps every string passed to drawText, so the assertion can find the speed
        // text.
        TextCanvas canvas = new TextCanvas();
        view.draw(canvas);
        assertTrue(canvas.texts.contains("12 KB/S"));
    }
}
