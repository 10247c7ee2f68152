package net.talrolor;

import com.sp.swipe.view.SwipePageItem;
import com.za.ShortcutPanel;

public class PageItemsAddCallback implements PageItemsCallback {
    final ShortcutPanel shortcutPanel;
    final SwipeManager store;

    public PageItemsAddCallback(ShortcutPanel parent, SwipeManager manager) {
        shortcutPanel = parent;
        store = manager;
    }

    @Override
    public void onItemsChanged(SwipePageItem[] items, boolean animate) {
        // Stores the edited items as the recommended apps.
        store.setRecommendedApps(ShortcutPanel.toAppItems(shortcutPanel, items));
        // When the flag is set, the add page is rebuilt from what the store now returns.
        if (animate) {
            ShortcutPanel.getAddPageLayout(shortcutPanel).setItems(AppConstants.buildItemList(shortcutPanel.getContext(), store.getRecommendedApps(), 9, AppConstants.HOME_KEY), true, ShortcutPanel.getClickListener(shortcutPanel));
        }
    }
}
