package net.talrolor;

import java.util.List;

/**
 * Stores the apps chosen in the menu for its slot, then runs the caller's callback.
 */
public class MenuChoiceCallback implements ValueCallback<List<AppItem>> {
    final SwipeManager manager;
    final int slot;
    final VoidCallback callback;

    public MenuChoiceCallback(SwipeManager parent, int menuSlot, VoidCallback done) {
        manager = parent;
        slot = menuSlot;
        callback = done;
    }

    @Override
    public void accept(List<AppItem> apps) {
        if (slot == 0) {
            manager.setRecommendedApps(apps);
        } else {
            manager.setFavorites(apps);
        }
        callback.onComplete();
    }
}
