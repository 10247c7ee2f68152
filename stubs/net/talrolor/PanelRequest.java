// Stand-in for the ad service: a panel request (placement, container and view binder); the plain
// house panel takes no display flags.
package net.talrolor;

import android.view.ViewGroup;

public class PanelRequest {

    final String placement;
    ViewGroup container;
    PanelViewBinder binder;

    PanelRequest(String placement, PanelViewBinder binder) {
        this.placement = placement;
        this.binder = binder;
    }
}
