// Stand-in for the ad service: a native ad request (ad unit, size in dp, container, view binder).
package net.talrolor;

import android.view.ViewGroup;

public class AdRequest {

    final String unit;
    int width;
    int height;
    ViewGroup container;
    NativeAdViewBinder binder;

    AdRequest(String unit) {
        this.unit = unit;
    }
}
