/*
 * Process-wide manager for the swipe feature. It owns the two corner triggers, the floating
 * trigger and the full-screen detector, and all of them share one WheelOpenCallback that opens the
 * lazily built wheel overlay. onResume re-reads StatusSettings and shows or hides each trigger;
 * the status screen's option listeners call it after each change. The app lists for the wheel's
 * two pages are stored as comma-joined package names and are rebuilt into AppItems on every read.
 */
package net.talrolor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.FloatingWheelOverlay;
import com.p.FloatingPanel;
import com.sp.swipe.view.SwipeCornerView;
import com.sp.swipe.view.SwipeFloatingView;
import com.sp.swipe.view.SwipeFullscreenDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the swipe triggers as the settings say and keeps the apps of the wheel's two pages.
 */
public class SwipeManager {
    /**
     * Keys inside the swipe_apps preferences file for the two stored lists.
     */
    private static final String KEY_RECOMMENDED = "recommended";
    private static final String KEY_FAVORITES = "favorites";
    /**
     * The single cached instance, replaced when a different application context asks for it.
     */
    private static SwipeManager instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final SwipeCornerView leftCorner;
    private final SwipeCornerView rightCorner;
    private final SwipeFloatingView floatingView;
    private final SwipeFullscreenDetector detector;
    /**
     * Null until getWheel first inflates it.
     */
    private FloatingWheelOverlay wheel;

    private SwipeManager(Context appContext) {
        context = appContext;
        prefs = appContext.getSharedPreferences("swipe_apps", Context.MODE_PRIVATE);
        // One opener serves every trigger, so all of them open the same wheel.
        BooleanCallback opener = new WheelOpenCallback(this);
        leftCorner = new SwipeCornerView(appContext, true, opener);
        rightCorner = new SwipeCornerView(appContext, false, opener);
        floatingView = new SwipeFloatingView(appContext, opener);
        detector = new SwipeFullscreenDetector(appContext);
    }

    public static SwipeManager getInstance(Context ctx) {
        Context appContext = ctx.getApplicationContext();
        // Compares by identity; a new manager builds its own trigger views and detector.
        if (instance == null || instance.context != appContext) {
            instance = new SwipeManager(appContext);
        }
        return instance;
    }

    /**
     * The wheel overlay, inflated on first use and reused after.
     */
    public static FloatingWheelOverlay getWheel(SwipeManager manager) {
        if (manager.wheel == null) {
            manager.wheel = (FloatingWheelOverlay) LayoutInflater.from(manager.context).inflate(R.layout.wheel_overlay, null);
        }
        return manager.wheel;
    }

    /**
     * Applies the settings: the corners per mode flag, the floating view when no flag is set,
     * nothing when off or while an app is full screen.
     */
    public void onResume() {
        boolean enabled = StatusSettings.isEnabled();
        if (enabled) {
            // The detector stays shown whenever the feature is on, even while isFullscreen keeps
            // the triggers hidden.
            detector.show();
        } else {
            detector.hide();
        }
        boolean shown = enabled && !detector.isFullscreen();
        int flags = StatusSettings.getModeFlags();
        boolean left = (flags & ModeFlag.PRIMARY.getMask()) != 0;
        boolean right = (flags & ModeFlag.SECONDARY.getMask()) != 0;
        // Example: with only PRIMARY in the flags, the feature on and no full-screen app, the left
        // corner shows, the right hides, and the floating view hides because a corner is set.
        if (shown && left) {
            leftCorner.show();
        } else {
            leftCorner.hide();
        }
        if (shown && right) {
            rightCorner.show();
        } else {
            rightCorner.hide();
        }
        if (shown && !left && !right) {
            floatingView.show();
        } else {
            floatingView.hide();
        }
    }

    public List<AppItem> getRecommendedApps() {
        return readApps(KEY_RECOMMENDED);
    }

    public void setRecommendedApps(List<AppItem> apps) {
        writeApps(KEY_RECOMMENDED, apps);
    }

    public List<AppItem> getFavorites() {
        return readApps(KEY_FAVORITES);
    }

    public void setFavorites(List<AppItem> apps) {
        writeApps(KEY_FAVORITES, apps);
    }

    /**
     * Opens the app menu for slot 0 (recommended) or 1 (favourites); the choice is stored when it
     * is dismissed, then the callback runs.
     */
    public void openMenu(int slot, VoidCallback callback) {
        FloatingPanel panel = (FloatingPanel) LayoutInflater.from(context).inflate(R.layout.floating_panel, null);
        // Slot 0 edits the recommended list; any other slot edits the favourites.
        panel.show(slot == 0 ? getRecommendedApps() : getFavorites(), new MenuChoiceCallback(this, slot, callback));
    }

    /**
     * The launchable app of a package, the torch item for a torch key, or null when it is gone
     * or has no launcher.
     */
    public static AppItem loadApp(Context ctx, String packageName) {
        // Torch keys are not looked up in the package manager and get no launch intent.
        if (packageName.startsWith(AppConstants.TORCH_PREFIX)) {
            return new AppItem(packageName, ctx.getString(R.string.wheel_torch_off), packageName, null);
        }
        PackageManager pm = ctx.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        // A package that has no launcher activity, or is not installed, yields null here, so
        // readApps drops it.
        if (launchIntent == null) {
            return null;
        }
        try {
            String title = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
            return new AppItem(packageName, title, packageName, launchIntent);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private List<AppItem> readApps(String key) {
        List<AppItem> apps = new ArrayList<AppItem>();
        // TextUtils.split gives an empty array for an empty string, so a missing key reads as an
        // empty list; entries that loadApp rejects are skipped.
        for (String packageName : TextUtils.split(prefs.getString(key, ""), ",")) {
            AppItem app = loadApp(context, packageName);
            if (app != null) {
                apps.add(app);
            }
        }
        return apps;
    }

    private void writeApps(String key, List<AppItem> apps) {
        List<String> names = new ArrayList<String>();
        for (AppItem app : apps) {
            names.add(app.getPackageName());
        }
        // Only package names are stored, comma-joined; titles and intents are rebuilt on each
        // read.
        prefs.edit().putString(key, TextUtils.join(",", names)).apply();
    }
}
