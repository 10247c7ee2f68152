package net.talrolor;

import com.sp.swipe.view.SwipePageItem;

/**
 * Receives the full item array after an edit; rebuild is true once a removal is done and false
 * during a drag.
 */
public interface PageItemsCallback {
    void onItemsChanged(SwipePageItem[] items, boolean rebuild);
}
