package net.talrolor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.sp.swipe.view.SwipePageItem;

/**
 * One launchable app, or a fixed item of the wheel (key and package AppConstants.FIXED_ITEM_PREFIX +
 * name, no launch intent). Two items are equal when their keys are.
 */
public class AppItem {
    private final String key;
    private final String title;
    private final String packageName;
    private final Intent launchIntent;

    public AppItem(String key, String title, String packageName, Intent launchIntent) {
        this.key = key;
        this.title = title;
        this.packageName = packageName;
        this.launchIntent = launchIntent;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public Intent getLaunchIntent() {
        return launchIntent;
    }

    public void bindTo(Context ctx, SwipePageItem item) {
        item.setAppInfo(this);
        loadIcon(ctx, item.getIconView());
    }

    /**
     * The package's icon; fixed items and anything not installed show the placeholder.
     */
    public void loadIcon(Context ctx, ImageView view) {
        if (!key.startsWith(AppConstants.FIXED_ITEM_PREFIX)) {
            try {
                view.setImageDrawable(ctx.getPackageManager().getApplicationIcon(packageName));
                return;
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed: the placeholder below.
            }
        }
        view.setImageResource(R.drawable.wheel_item_icon);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AppItem && key.equals(((AppItem) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
