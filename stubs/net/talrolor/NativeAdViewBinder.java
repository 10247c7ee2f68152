// Stand-in for the ad service: which layout a native ad is inflated from and which of its views get what.
package net.talrolor;

import android.content.Context;

public class NativeAdViewBinder {

    int layoutId;
    int titleId;
    int textId;
    int closeId;

    public NativeAdViewBinder(Context context) {
    }

    public NativeAdViewBinder layoutId(int id) {
        layoutId = id;
        return this;
    }

    public NativeAdViewBinder titleId(int id) {
        titleId = id;
        return this;
    }

    public NativeAdViewBinder textId(int id) {
        textId = id;
        return this;
    }

    public NativeAdViewBinder iconId(int id) {
        return this;
    }

    public NativeAdViewBinder mediaId(int id) {
        return this;
    }

    public NativeAdViewBinder adChoicesId(int id) {
        return this;
    }

    public NativeAdViewBinder callToActionId(int id) {
        return this;
    }

    public NativeAdViewBinder ratingId(int id) {
        return this;
    }

    public NativeAdViewBinder sponsoredId(int id) {
        return this;
    }

    public NativeAdViewBinder closeId(int id) {
        closeId = id;
        return this;
    }
}
