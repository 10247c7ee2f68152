// Stand-in for the ad service: a panel request (placement, container, view binder and display flags).
package net.talrolor;

import android.view.ViewGroup;

public class PanelRequest {

    final String placement;
    ViewGroup container;
    PanelViewBinder binder;
    // Kept as asked; the plain house panel loads and shows at once and has no close button.
    boolean autoLoad;
    boolean showCloseButton;
    boolean autoShow;
    boolean fullScreen;
    boolean animated;
    boolean removeOnClose;

    PanelRequest(String placement, PanelViewBinder binder) {
        this.placement = placement;
        this.binder = binder;
    }
}
