/*
 * Event handler for the wheel overlay. A hidden event closes the overlay, and a shown event is
 * passed to handleShown.
 */
package net.talrolor;

import com.FloatingWheelOverlay;

public class PanelEventListener extends EventHandler {
    final FloatingWheelOverlay controller;

    public PanelEventListener(FloatingWheelOverlay parent) {
        controller = parent;
    }

    @Override
    public void onShown(Object data) {
        // The data is cast to PanelEvent, so a value of any other type throws ClassCastException.
        handleShown((PanelEvent) data);
    }

    @Override
    public void onHidden(Object data) {
        closeSwipe((PanelEvent) data);
    }

    public void handleShown(PanelEvent event) {
    }

    public void closeSwipe(PanelEvent event) {
        controller.close();
    }
}
