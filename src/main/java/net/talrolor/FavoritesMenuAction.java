/*
 * Callback run when the favourites menu completes, refilling the panel's favourites page.
 */
package net.talrolor;

import com.za.ShortcutPanel;

/**
 * Rebuilds the favourites page from the stored favorites when the menu completes.
 */
class FavoritesMenuAction implements VoidCallback {
    final SwipeManager store;
    final ShortcutClickListener owner;

    FavoritesMenuAction(ShortcutClickListener parent, SwipeManager manager) {
        owner = parent;
        store = manager;
    }

    @Override
    public void onComplete() {
        // A limit of 9 keeps at most 8 stored favourites, then the fixed edit item; e.g. 12
        // favourites give 9 items.
        ShortcutPanel.getFavoritesPage(owner.shortcutPanel).setItems(AppConstants.buildItemList(owner.shortcutPanel.getContext(), store.getFavorites(), 9, AppConstants.FAVORITES_EDIT_KEY), true, ShortcutPanel.getClickListener(owner.shortcutPanel));
    }
}
