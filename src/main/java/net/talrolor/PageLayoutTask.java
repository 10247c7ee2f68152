/*
 * Commits a new item order during a drag. It installs the items, lays the page out again at its
 * current height, and sets every item's offset to zero. It then shifts the drag origin and places
 * the dragged item under the pointer. The edit callback then receives the items with rebuild
 * false.
 */
package net.talrolor;

import android.graphics.Point;

import com.j.SwipePageLayout;
import com.sp.swipe.view.SwipePageItem;

public class PageLayoutTask implements Runnable {
    final SwipePageLayout host;
    final SwipePageItem[] items;
    final Point startPoint;
    final Point endPoint;
    final SwipePageItem item;

    public PageLayoutTask(SwipePageLayout parent, SwipePageItem[] targetItems, Point start, Point end, SwipePageItem target) {
        host = parent;
        items = targetItems;
        startPoint = start;
        endPoint = end;
        item = target;
    }

    @Override
    public void run() {
        // The items are assigned before relayout so the layout works on the new order.
        SwipePageLayout.assignItems(host, items);
        SwipePageLayout.relayout(host, host.getHeight());
        for (SwipePageItem item : SwipePageLayout.getItems(host)) {
            SwipePageLayout.moveView(item, 0.0f, 0.0f);
        }
        // The origin moves by end minus start: start (100, 0) and end (40, 0) shift it -60 on x.
        SwipePageLayout.getItemOrigin(host).offset(-(startPoint.x - endPoint.x), -(startPoint.y - endPoint.y));
        // The dragged item's offset is the origin plus the current point minus the down point, so
        // it keeps following the pointer after its slot changes.
        SwipePageLayout.moveView(item, (SwipePageLayout.getItemOrigin(host).x + SwipePageLayout.getCurrentPoint(host).x) - SwipePageLayout.getDownPoint(host).x, (SwipePageLayout.getItemOrigin(host).y + SwipePageLayout.getCurrentPoint(host).y) - SwipePageLayout.getDownPoint(host).y);
        if (SwipePageLayout.getEditCallback(host) != null) {
            SwipePageLayout.getEditCallback(host).onItemsChanged(SwipePageLayout.getItems(host), false);
        }
    }
}
