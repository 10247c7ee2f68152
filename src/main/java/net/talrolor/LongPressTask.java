/*
 * When run, turns a press into a long press. If an item is still pressed and the pointer has not
 * moved, it marks the layout as long-pressed, then performs the item's long click.
 */
package net.talrolor;

import com.j.SwipePageLayout;

public class LongPressTask implements Runnable {
    final SwipePageLayout host;

    public LongPressTask(SwipePageLayout parent) {
        host = parent;
    }

    @Override
    public void run() {
        if (SwipePageLayout.getPressedItem(host) != null && !SwipePageLayout.isMoved(host)) {
            SwipePageLayout.setLongPressed(host, true);
            SwipePageLayout.getPressedItem(host).performLongClick();
        }
    }
}
