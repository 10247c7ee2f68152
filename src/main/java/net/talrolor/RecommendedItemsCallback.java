/*
 * Writes a recommended page edit back to the store and, on rebuild, refills the page from it: at
 * most eight stored apps, then the fixed recommended edit item.
 */
package net.talrolor;

import com.sp.swipe.view.SwipePageItem;
import com.za.ShortcutPanel;

public class RecommendedItemsCallback implements PageItemsCallback {
    final ShortcutPanel shortcutPanel;
    final SwipeManager store;

    public RecommendedItemsCallback(ShortcutPanel parent, SwipeManager manager) {
        shortcutPanel = parent;
        store = manager;
    }

    @Override
    public void onItemsChanged(SwipePageItem[] items, boolean rebuild) {
        // toAppItems drops fixed items, so the edit item never ends up among the stored
        // recommended apps.
        store.setRecommendedApps(ShortcutPanel.toAppItems(shortcutPanel, items));
        // When rebuild is set, the recommended page is rebuilt from what the store now returns.
        if (rebuild) {
            ShortcutPanel.getRecommendedPage(shortcutPanel).setItems(AppConstants.buildItemList(shortcutPanel.getContext(), store.getRecommendedApps(), 9, AppConstants.RECOMMENDED_EDIT_KEY), true, ShortcutPanel.getClickListener(shortcutPanel));
        }
    }
}
