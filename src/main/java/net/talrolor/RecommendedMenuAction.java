/*
 * Runs after the recommended-apps menu completes; it reads the stored list back from the
 * SwipeManager and refills the shortcut panel's recommended page.
 */
package net.talrolor;

import com.za.ShortcutPanel;

/**
 * Rebuilds the recommended page from the stored recommended apps when the menu completes.
 */
class RecommendedMenuAction implements VoidCallback {
    final SwipeManager store;
    final ShortcutClickListener owner;

    RecommendedMenuAction(ShortcutClickListener parent, SwipeManager manager) {
        owner = parent;
        store = manager;
    }

    @Override
    public void onComplete() {
        // Uses the same arguments as the rebuild in RecommendedItemsCallback, so both paths lay
        // out the page alike.
        ShortcutPanel.getRecommendedPage(owner.shortcutPanel).setItems(AppConstants.buildItemList(owner.shortcutPanel.getContext(), store.getRecommendedApps(), 9, AppConstants.RECOMMENDED_EDIT_KEY), true, ShortcutPanel.getClickListener(owner.shortcutPanel));
    }
}
