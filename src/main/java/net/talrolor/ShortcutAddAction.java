package net.talrolor;

import com.za.ShortcutPanel;

/**
 * Rebuilds the add page from the stored recommended apps when the menu completes.
 */
class ShortcutAddAction implements VoidCallback {
    final SwipeManager store;
    final ShortcutClickListener owner;

    ShortcutAddAction(ShortcutClickListener parent, SwipeManager manager) {
        owner = parent;
        store = manager;
    }

    @Override
    public void onComplete() {
        ShortcutPanel.getAddPageLayout(owner.shortcutPanel).setItems(AppConstants.buildItemList(owner.shortcutPanel.getContext(), store.getRecommendedApps(), 9, AppConstants.HOME_KEY), true, ShortcutPanel.getClickListener(owner.shortcutPanel));
    }
}
