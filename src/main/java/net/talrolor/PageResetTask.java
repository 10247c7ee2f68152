/*
 * Installs the given items, lays the page out again at its current height, and sets every item's
 * offset to zero. It then reports the items to the edit callback with rebuild true. Unlike
 * PageLayoutTask, it positions no dragged item.
 */
package net.talrolor;

import com.j.SwipePageLayout;
import com.sp.swipe.view.SwipePageItem;

public class PageResetTask implements Runnable {
    final SwipePageLayout host;
    final SwipePageItem[] items;

    public PageResetTask(SwipePageLayout parent, SwipePageItem[] targetItems) {
        host = parent;
        items = targetItems;
    }

    @Override
    public void run() {
        SwipePageLayout.assignItems(host, items);
        SwipePageLayout.relayout(host, host.getHeight());
        for (SwipePageItem item : SwipePageLayout.getItems(host)) {
            SwipePageLayout.moveView(item, 0.0f, 0.0f);
        }
        if (SwipePageLayout.getEditCallback(host) != null) {
            SwipePageLayout.getEditCallback(host).onItemsChanged(SwipePageLayout.getItems(host), true);
        }
    }
}
