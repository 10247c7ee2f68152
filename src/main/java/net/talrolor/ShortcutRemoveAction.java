package net.talrolor;

import com.za.ShortcutPanel;

/**
 * Rebuilds the remove page from the stored favorites when the menu completes.
 */
class ShortcutRemoveAction implements VoidCallback {
    final SwipeManager store;
    final ShortcutClickListener owner;

    ShortcutRemoveAction(ShortcutClickListener parent, SwipeManager manager) {
        owner = parent;
        store = manager;
    }

    @Override
    public void onComplete() {
        ShortcutPanel.getRemovePageLayout(owner.shortcutPanel).setItems(AppConstants.buildItemList(owner.shortcutPanel.getContext(), store.getFavorites(), 9, AppConstants.RECENT_KEY), true, ShortcutPanel.getClickListener(owner.shortcutPanel));
    }
}
