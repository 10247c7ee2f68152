/*
 * Exercises FloatingWheelOverlay, inflated from its layout and shown with show(true). The
 * recommended page of its shortcut wheel is filled from the app list that SwipeManager stores.
 * setUp registers two launchable test packages and stores them before inflating, so the page
 * starts with those two items plus a third one. Helpers turn view positions into overlay
 * coordinates, send raw touch and key events straight to the overlay, and advance the main looper
 * afterwards so that posted and timed work runs. Tests cover edit mode with deletion, back
 * handling, launching, page swipes, a torch item and an item without a launch intent.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.j.SwipePageLayout;
import com.sp.swipe.view.SwipePageItem;
import com.za.ShortcutPanel;

import net.talrolor.AppConstants;
import net.talrolor.AppItem;
import net.talrolor.R;
import net.talrolor.SwipeManager;
import net.talrolor.ViewUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FloatingWheelOverlayTest {
    private Application app;
    private FloatingWheelOverlay overlay;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The apps are stored before the overlay is inflated, so its recommended page is built
        // from them.
        SwipeManager.getInstance(app).setRecommendedApps(Arrays.asList(install("org.example.one"), install("org.example.two")));
        overlay = (FloatingWheelOverlay) LayoutInflater.from(app).inflate(R.layout.wheel_overlay, null);
        // show returns true here, and 600 ms of looper time then lets the work queued by showing
        // finish before any touch.
        assertTrue(overlay.show(true));
        idle(600);
    }

    /**
     * Adds a launcher activity for the package to the shadow package manager, so
     * SwipeManager.loadApp can resolve the package into an AppItem.
     */
    private AppItem install(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        return SwipeManager.loadApp(app, pkg);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void touch(int action, Point p) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, p.x, p.y, 0);
        overlay.dispatchTouchEvent(e);
        e.recycle();
    }

    private void tap(Point p) {
        touch(MotionEvent.ACTION_DOWN, p);
        touch(MotionEvent.ACTION_UP, p);
        idle(600);
    }

    /** Where the given rect of the item lies in the overlay (the item's centre when null). */
    private Point at(View item, Rect part) {
        // The offset is relative to the overlay, so the returned point is in the coordinates that
        // overlay.dispatchTouchEvent expects.
        Point p = ViewUtils.getRelativeOffset(overlay, item);
        Rect r = part != null ? part : new Rect(0, 0, item.getWidth(), item.getHeight());
        return new Point(p.x + r.centerX(), p.y + r.centerY());
    }

    private SwipePageLayout page() {
        return ShortcutPanel.getRecommendedPage(FloatingWheelOverlay.getWheel(overlay));
    }

    private SwipePageItem item(int i) {
        return SwipePageLayout.getItems(page())[i];
    }

    /**
     * Replaces the page's items with one app, built by AppConstants.buildItemList with 9 and the
     * edit key, and reuses the wheel's own click listener so taps go through the panel's handling.
     */
    private void setItems(AppItem app) {
        page().setItems(AppConstants.buildItemList(this.app, Collections.singletonList(app), 9, AppConstants.RECOMMENDED_EDIT_KEY), true,
                ShortcutPanel.getClickListener(FloatingWheelOverlay.getWheel(overlay)));
        idle(100);
    }

    /**
     * Only an ACTION_UP back key is sent.
     */
    private void back() {
        overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(600);
    }

    @Test
    public void wheelEditsSwipesLaunchesAndCloses() {
        assertTrue(ViewUtils.isAlignLeft(FloatingWheelOverlay.getFrontView(overlay)));
        // Two stored apps give three items; the third one is not removable, as the edit-mode check
        // below shows.
        assertEquals(3, SwipePageLayout.getItems(page()).length);

        // Long press, then a tap on the delete mark removes the app from the stored list.
        Point first = at(item(0), null);
        touch(MotionEvent.ACTION_DOWN, first);
        // Holding past the long-press timeout before the up event is what puts the page into edit
        // mode.
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        touch(MotionEvent.ACTION_UP, first);
        assertTrue(page().isEditMode());
        assertFalse(item(2).isRemovable());
        tap(at(item(0), item(0).getIconDeleteRect()));
        // Only the second app remains stored, compared by equality with a freshly loaded AppItem.
        assertEquals(Collections.singletonList(SwipeManager.loadApp(app, "org.example.two")), SwipeManager.getInstance(app).getRecommendedApps());

        // Back leaves edit mode first and keeps the wheel.
        back();
        assertFalse(page().isEditMode());
        assertTrue(overlay.isAttachedToWindow());

        // A tap launches the app and closes the wheel.
        tap(at(item(0), null));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("org.example.two", started.getComponent().getPackageName());
        assertFalse(overlay.isAttachedToWindow());

        // Shown again, a swipe turns to page 1 and back closes.
        assertTrue(overlay.show(true));
        idle(600);
        Point from = at(item(0), null);
        // A 150 px rightward drag from the first item turns both the pager and the wheel to page
        // 1.
        Point to = new Point(from.x + 150, from.y);
        touch(MotionEvent.ACTION_DOWN, from);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
        idle(600);
        assertEquals(1, FloatingWheelOverlay.getPager(overlay).getPage());
        assertEquals(1, FloatingWheelOverlay.getWheel(overlay).getPage());
        back();
        assertFalse(overlay.isAttachedToWindow());
    }

    @Test
    public void torchItemTogglesTheTorch() {
        // The torch item as the app menu lists it, stored and shown through SwipeManager.
        SwipeManager.getInstance(app).setRecommendedApps(Collections.singletonList(SwipeManager.loadApp(app, AppConstants.NO_BADGE_KEY)));
        // Hiding and showing again makes the page pick up the newly stored single-item list.
        overlay.hide();
        assertTrue(overlay.show(true));
        idle(600);
        tap(at(item(0), null));
        // The first tap turns the torch on, relabels the item and keeps the overlay; the second
        // turns it off and closes the overlay.
        assertTrue(overlay.getTorchPanel().isTorchOn());
        assertEquals(app.getString(R.string.wheel_torch_on), ((TextView) item(0).findViewById(R.id.item_title)).getText().toString());
        assertTrue(overlay.isAttachedToWindow());

        tap(at(item(0), null));
        assertFalse(overlay.getTorchPanel().isTorchOn());
        assertFalse(overlay.isAttachedToWindow());
    }

    @Test
    public void itemWithoutLaunchIntentOpensNothing() {
        // An AppItem whose last argument is null: tapping it starts no activity and leaves the
        // overlay attached.
        setItems(new AppItem("org.example.gone", "Gone", "org.example.gone", null));
        tap(at(item(0), null));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(overlay.isAttachedToWindow());
    }
}
