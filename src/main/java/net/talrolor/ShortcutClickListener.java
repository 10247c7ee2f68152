/*
 * Handles a tap on a shortcut whose tag is an AppItem; taps on views with any other tag are
 * ignored. It logs the package name, launches the app's intent in a new task and closes the
 * enclosing wheel overlay. Torch packages may also be handled by the overlay's torch panel. Two
 * special keys open edit menus in slots 0 and 1 through SwipeManager.
 */
package net.talrolor;

import android.content.Intent;
import android.view.View;

import com.FloatingWheelOverlay;
import com.za.ShortcutPanel;

public class ShortcutClickListener implements View.OnClickListener {
    final ShortcutPanel shortcutPanel;

    public ShortcutClickListener(ShortcutPanel parent) {
        shortcutPanel = parent;
    }

    @Override
    public void onClick(View v) {
        Object item = v.getTag();
        if (item instanceof AppItem) {
            // The overlay is found among the panel's ancestors and may be null, so every close
            // checks for it.
            FloatingWheelOverlay floatingWheel = ViewUtils.findAncestor(shortcutPanel, FloatingWheelOverlay.class);
            AppItem app = (AppItem) item;
            EventTracker.logName(app.getPackageName());
            Intent launchIntent = app.getLaunchIntent();
            if (launchIntent != null) {
                try {
                    // NEW_TASK is needed when the context that starts the activity is not itself
                    // an activity.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shortcutPanel.getContext().startActivity(launchIntent);
                    if (floatingWheel != null) {
                        floatingWheel.close();
                    }
                } catch (Exception e) {
                }
            }
            // This runs after the launch attempt, whether or not it succeeded. The overlay closes
            // only when handleTorchApp returns true.
            if (app.getPackageName().startsWith(AppConstants.TORCH_PREFIX) && floatingWheel != null && AppConstants.handleTorchApp(shortcutPanel.getContext(), app, floatingWheel.getTorchPanel())) {
                floatingWheel.close();
            }
            SwipeManager store = SwipeManager.getInstance(shortcutPanel.getContext());
            // Case-insensitive match; slot 0 gets an action that refreshes the recommended page
            // when that menu completes.
            if (app.getPackageName().equalsIgnoreCase(AppConstants.RECOMMENDED_EDIT_KEY)) {
                store.openMenu(0, new RecommendedMenuAction(this, store));
            }
            // Slot 1 likewise gets an action that refreshes the favourites page.
            if (app.getPackageName().equalsIgnoreCase(AppConstants.FAVORITES_EDIT_KEY)) {
                store.openMenu(1, new FavoritesMenuAction(this, store));
            }
        }
    }
}
