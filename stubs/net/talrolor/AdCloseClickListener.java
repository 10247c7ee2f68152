// Stand-in for the ad service: a tap on an ad's close view removes the ad and reports it hidden.
package net.talrolor;

import android.view.View;
import android.view.ViewGroup;

class AdCloseClickListener implements View.OnClickListener {

    final PanelEvent ad;
    final EventHandler handler;
    final ViewGroup container;
    final View adView;

    AdCloseClickListener(PanelEvent ad, EventHandler handler, ViewGroup container, View adView) {
        this.ad = ad;
        this.handler = handler;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        container.removeView(adView);
        handler.onHidden(ad);
    }
}
