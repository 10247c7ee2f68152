/*
 * Writes a favourites page edit back to the store and, on rebuild, refills the page from it: at
 * most eight stored apps, then the fixed favourites edit item.
 */
package net.talrolor;

import com.sp.swipe.view.SwipePageItem;
import com.za.ShortcutPanel;

public class FavoriteItemsCallback implements PageItemsCallback {
    final ShortcutPanel shortcutPanel;
    final SwipeManager store;

    public FavoriteItemsCallback(ShortcutPanel parent, SwipeManager manager) {
        shortcutPanel = parent;
        store = manager;
    }

    @Override
    public void onItemsChanged(SwipePageItem[] items, boolean rebuild) {
        // toAppItems drops fixed items, so the edit item is never stored as a favourite.
        store.setFavorites(ShortcutPanel.toAppItems(shortcutPanel, items));
        // When rebuild is set, the favourites page is rebuilt from what the store now returns.
        if (rebuild) {
            ShortcutPanel.getFavoritesPage(shortcutPanel).setItems(AppConstants.buildItemList(shortcutPanel.getContext(), store.getFavorites(), 9, AppConstants.FAVORITES_EDIT_KEY), true, ShortcutPanel.getClickListener(shortcutPanel));
        }
    }
}
