package net.talrolor;

import com.sp.swipe.view.SwipePageItem;

/**
 * Receives the full item array after an edit, plus one flag.
 */
public interface PageItemsCallback {
    void onItemsChanged(SwipePageItem[] items, boolean persist);
}
