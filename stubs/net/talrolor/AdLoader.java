// Stand-in for the ad service: loads a plain house ad (texts from resources) into the request's container.
package net.talrolor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdLoader {

    private static AdLoader instance;

    public static AdLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /**
     * Inflates the binder's layout into the container at the asked size (dp), fills its title and
     * text, reports it shown; its close view reports it hidden.
     */
    public void load(Context context, AdRequest request, EventHandler handler) {
        NativeAdViewBinder binder = request.binder;
        PanelEvent ad = new PanelEvent(request.unit, context.getString(R.string.house_ad_title),
                context.getString(R.string.house_ad_text));
        View adView = LayoutInflater.from(context).inflate(binder.layoutId, request.container, false);
        ((TextView) adView.findViewById(binder.titleId)).setText(ad.title);
        ((TextView) adView.findViewById(binder.textId)).setText(ad.text);
        adView.findViewById(binder.closeId).setOnClickListener(
                new AdCloseClickListener(ad, handler, request.container, adView));
        float density = context.getResources().getDisplayMetrics().density;
        request.container.removeAllViews();
        request.container.addView(adView, new ViewGroup.LayoutParams((int) (request.width * density),
                (int) (request.height * density)));
        handler.onShown(ad);
    }
}
