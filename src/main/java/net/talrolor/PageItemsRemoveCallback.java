package net.talrolor;

import com.sp.swipe.view.SwipePageItem;
import com.za.ShortcutPanel;

public class PageItemsRemoveCallback implements PageItemsCallback {
    final ShortcutPanel shortcutPanel;
    final SwipeManager store;

    public PageItemsRemoveCallback(ShortcutPanel parent, SwipeManager manager) {
        shortcutPanel = parent;
        store = manager;
    }

    @Override
    public void onItemsChanged(SwipePageItem[] items, boolean animate) {
        // Stores the edited items as the favorites.
        store.setFavorites(ShortcutPanel.toAppItems(shortcutPanel, items));
        // When the flag is set, the remove page is rebuilt from what the store now returns.
        if (animate) {
            ShortcutPanel.getRemovePageLayout(shortcutPanel).setItems(AppConstants.buildItemList(shortcutPanel.getContext(), store.getFavorites(), 9, AppConstants.RECENT_KEY), true, ShortcutPanel.getClickListener(shortcutPanel));
        }
    }
}
