// Stand-in for the ad service: which layout a panel is inflated from and which of its views get what.
package net.talrolor;

import android.content.Context;

public class PanelViewBinder {

    int layoutId = R.layout.layout_page_panel;
    int titleViewId = R.id.panel_title;
    int descriptionViewId = R.id.panel_description;

    public PanelViewBinder(Context context) {
    }

    public PanelViewBinder setLayoutId(int id) {
        layoutId = id;
        return this;
    }

    public PanelViewBinder setTitleViewId(int id) {
        titleViewId = id;
        return this;
    }

    public PanelViewBinder setDescriptionViewId(int id) {
        descriptionViewId = id;
        return this;
    }

    public PanelViewBinder setIconViewId(int id) {
        return this;
    }

    public PanelViewBinder setImageViewId(int id) {
        return this;
    }

    public PanelViewBinder setActionViewId(int id) {
        return this;
    }

    public PanelViewBinder setSponsorViewId(int id) {
        return this;
    }

    public PanelViewBinder setRatingViewId(int id) {
        return this;
    }

    public PanelViewBinder setMediaViewId(int id) {
        return this;
    }

    public PanelViewBinder setBadgeViewId(int id) {
        return this;
    }
}
