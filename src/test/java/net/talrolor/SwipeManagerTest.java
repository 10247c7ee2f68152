/*
 * Tests SwipeManager through its settings and overlay windows. apply writes StatusSettings, calls
 * onResume and idles the looper, and windows then lists the views that Robolectric's window
 * manager holds, filtered by class, to show which overlays exist. Mode flags 3 and 2 give corner
 * views and flags 0 a floating view; swiping or tapping these opens a FloatingWheelOverlay. The
 * menu tests install fake launcher apps, open a FloatingPanel through openMenu, click rows by
 * package name, close the panel with back or home, and count completions through CountingCallback.
 */
package net.talrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ListView;

import com.FloatingWheelOverlay;
import com.p.FloatingPanel;
import com.sp.swipe.view.SwipeCornerView;
import com.sp.swipe.view.SwipeFloatingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeManagerTest {
    private Application app;
    private SwipeManager manager;
    /**
     * Incremented by CountingCallback, so it holds how often a menu reported completion in this
     * test.
     */
    private int completed;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = SwipeManager.getInstance(app);
    }

    @Test
    public void triggersFollowTheSettings() {
        apply(true, 3);
        List<View> corners = windows(SwipeCornerView.class);
        // Flags 3 give two corner views on opposite sides and no floating view.
        assertEquals(2, corners.size());
        assertTrue(SwipeCornerView.isLeftSide((SwipeCornerView) corners.get(0)) != SwipeCornerView.isLeftSide((SwipeCornerView) corners.get(1)));
        assertEquals(0, windows(SwipeFloatingView.class).size());

        // Flags 0 replace the corners with a single floating view.
        apply(true, 0);
        assertEquals(0, windows(SwipeCornerView.class).size());
        assertEquals(1, windows(SwipeFloatingView.class).size());

        // Disabling removes both kinds of overlay, even though flags 3 are still set.
        apply(false, 3);
        assertEquals(0, windows(SwipeCornerView.class).size());
        assertEquals(0, windows(SwipeFloatingView.class).size());
    }

    @Test
    public void fullscreenHidesTheCornersAfterTheSwipeIsTurnedOffAndOn() {
        apply(true, 3);
        apply(false, 3);
        // Turning swipe off and on first checks that the re-added corners still follow fullscreen
        // changes.
        apply(true, 3);
        Activity other = Robolectric.setupActivity(Activity.class);
        // Hiding the status bar in another activity's window makes both corners disappear after
        // the looper idles, and showing it again brings both back.
        other.getWindow().getInsetsController().hide(WindowInsets.Type.statusBars());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, windows(SwipeCornerView.class).size());

        other.getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, windows(SwipeCornerView.class).size());
    }

    @Test
    public void cornerSwipeOpensTheWheelOnItsSide() {
        apply(true, 2);
        // Flags 2 still give corner views; the first listed one gets the swipe.
        SwipeCornerView corner = (SwipeCornerView) windows(SwipeCornerView.class).get(0);
        touch(corner, MotionEvent.ACTION_DOWN, 50, 50);
        // Moves from (50, 50) to (20, 0), up and to the left inside the corner view, and releases
        // there.
        touch(corner, MotionEvent.ACTION_MOVE, 20, 0);
        touch(corner, MotionEvent.ACTION_UP, 20, 0);
        shadowOf(Looper.getMainLooper()).idle();

        List<View> wheels = windows(FloatingWheelOverlay.class);
        assertEquals(1, wheels.size());
        // The wheel for this corner is expected to be aligned right, not left.
        assertFalse(ViewUtils.isAlignLeft(FloatingWheelOverlay.getFrontView((FloatingWheelOverlay) wheels.get(0))));
    }

    @Test
    public void floatingViewSnapsKeepsItsPlaceAndOpensTheWheel() {
        apply(true, 0);
        SwipeFloatingView floating = (SwipeFloatingView) windows(SwipeFloatingView.class).get(0);
        touch(floating, MotionEvent.ACTION_DOWN, 10, 200);
        touch(floating, MotionEvent.ACTION_MOVE, 200, 100);
        touch(floating, MotionEvent.ACTION_UP, 200, 100);
        // One second of looper time lets the snap after release finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A release at x 200 is expected to snap the view to the right edge, screen width minus
        // the view's width.
        int right = app.getResources().getDisplayMetrics().widthPixels - floating.getWidth();
        assertEquals(right, ((WindowManager.LayoutParams) floating.getLayoutParams()).x);

        apply(false, 0);
        // The same view object is checked after disabling and re-enabling, and its place must
        // survive.
        apply(true, 0);
        assertEquals(right, ((WindowManager.LayoutParams) floating.getLayoutParams()).x);
        // Down and up at one point make a tap; from the right edge it opens a wheel aligned right.
        touch(floating, MotionEvent.ACTION_DOWN, 300, 100);
        touch(floating, MotionEvent.ACTION_UP, 300, 100);
        FloatingWheelOverlay wheel = (FloatingWheelOverlay) windows(FloatingWheelOverlay.class).get(0);
        assertFalse(ViewUtils.isAlignLeft(FloatingWheelOverlay.getFrontView(wheel)));
    }

    @Test
    public void menuStoresTheCheckedApps() {
        // Three launchable apps for the menu to list.
        install("com.example.one");
        install("com.example.two");
        install("com.example.three");
        manager.openMenu(0, new CountingCallback(this));
        FloatingPanel panel = (FloatingPanel) windows(FloatingPanel.class).get(0);
        pick(panel, "com.example.one");
        pick(panel, "com.example.three");
        ListView list = (ListView) panel.findViewById(R.id.app_list);
        // A fresh row built by the adapter for "three" shows whether the pick marked its checkbox
        // selected.
        View row = list.getAdapter().getView(indexOf(panel, "com.example.three"), null, list);
        assertTrue(row.findViewById(R.id.CHECK_BOX).isSelected());

        // Back released on the panel closes it; after idling, the panel is gone and completion is
        // reported once.
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(0, windows(FloatingPanel.class).size());
        assertEquals(1, completed);
        List<AppItem> recommended = manager.getRecommendedApps();
        assertEquals(2, recommended.size());
        // Picked apps are stored in the order one, three.
        assertEquals("com.example.one", recommended.get(0).getKey());
        assertEquals("com.example.three", recommended.get(1).getKey());
    }

    @Test
    public void menuRefusesATenthPick() {
        List<AppItem> nine = new ArrayList<AppItem>();
        // Installs ten apps and makes the first nine favorites, so picking app9 would make a
        // tenth.
        for (int i = 0; i < 10; i++) {
            install("com.example.app" + i);
            if (i < 9) {
                nine.add(SwipeManager.loadApp(app, "com.example.app" + i));
            }
        }
        manager.setFavorites(nine);
        manager.openMenu(1, new CountingCallback(this));
        FloatingPanel panel = (FloatingPanel) windows(FloatingPanel.class).get(0);
        pick(panel, "com.example.app9");
        // The home-key close-system-dialogs broadcast closes the menu, and completion is reported
        // once.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, completed);
        // The refused pick leaves the favorites equal to the original nine.
        assertEquals(nine, manager.getFavorites());
    }

    /**
     * A static class given the test explicitly, so onComplete raises that test's counter.
     */
    static class CountingCallback implements VoidCallback {
        final SwipeManagerTest test;

        CountingCallback(SwipeManagerTest owner) {
            test = owner;
        }

        @Override
        public void onComplete() {
            test.completed++;
        }
    }

    private void apply(boolean enabled, int flags) {
        StatusSettings.setEnabled(enabled);
        StatusSettings.setModeFlags(flags);
        manager.onResume();
        // Idling lets posted window adds and removes settle before windows is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Registers the package with a main activity that has a MAIN/LAUNCHER filter, so the package
     * manager reports it as a launchable app.
     */
    private void install(String pkg) {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        packages.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    /**
     * Finds the row for a package in the panel's own app list, so picks don't depend on list
     * order; a missing package fails the test with AssertionError.
     */
    private int indexOf(FloatingPanel panel, String key) {
        List<AppItem> apps = FloatingPanel.getApps(panel);
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).getKey().equals(key)) {
                return i;
            }
        }
        throw new AssertionError(key + " not listed");
    }

    private void pick(FloatingPanel panel, String key) {
        ListView list = (ListView) panel.findViewById(R.id.app_list);
        int position = indexOf(panel, key);
        // Clicks through the ListView with the row's position also used as its id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private List<View> windows(Class<?> type) {
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> found = new ArrayList<View>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (type.isInstance(view)) {
                found.add(view);
            }
        }
        return found;
    }
}
