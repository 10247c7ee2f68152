// Stand-in for the ad service: builds a PanelRequest; without a binder the panel uses layout_page_panel.
package net.talrolor;

import android.content.Context;
import android.view.ViewGroup;

public class PanelRequestBuilder {

    private final PanelRequest request;

    public PanelRequestBuilder(Context context, String placement) {
        request = new PanelRequest(placement, new PanelViewBinder(context));
    }

    public PanelRequestBuilder setAutoLoad(boolean value) {
        return this;
    }

    public PanelRequestBuilder setContainer(ViewGroup container) {
        request.container = container;
        return this;
    }

    public PanelRequestBuilder setShowCloseButton(boolean value) {
        return this;
    }

    public PanelRequestBuilder setAutoShow(boolean value) {
        return this;
    }

    public PanelRequestBuilder setFullScreen(boolean value) {
        return this;
    }

    public PanelRequestBuilder setAnimated(boolean value) {
        return this;
    }

    public PanelRequestBuilder setRemoveOnClose(boolean value) {
        return this;
    }

    public PanelRequestBuilder setViewBinder(PanelViewBinder binder) {
        request.binder = binder;
        return this;
    }

    public PanelRequest build() {
        return request;
    }
}
