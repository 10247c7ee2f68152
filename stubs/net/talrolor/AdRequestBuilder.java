// Stand-in for the ad service: builds an AdRequest.
package net.talrolor;

import android.content.Context;
import android.view.ViewGroup;

public class AdRequestBuilder {

    private final AdRequest request;

    public AdRequestBuilder(Context context, String unit) {
        request = new AdRequest(unit);
    }

    public AdRequestBuilder setSize(int width, int height) {
        request.width = width;
        request.height = height;
        return this;
    }

    public AdRequestBuilder setContainer(ViewGroup container) {
        request.container = container;
        return this;
    }

    public AdRequestBuilder setViewBinder(NativeAdViewBinder binder) {
        request.binder = binder;
        return this;
    }

    public AdRequest build() {
        return request;
    }
}
