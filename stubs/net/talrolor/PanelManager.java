// Stand-in for the ad service: loads plain house panels per placement, renders them and shows them.
package net.talrolor;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class PanelManager {

    public static final int ERROR_NOT_READY = 1;

    private static PanelManager instance;

    /** Loaded panels not shown yet, by placement. */
    private static final Map<String, PanelEvent> panels = new HashMap<String, PanelEvent>();

    public static PanelManager getInstance(Context context) {
        if (instance == null) {
            instance = new PanelManager();
        }
        return instance;
    }

    /**
     * Loads the house panel (texts from resources) for the placement; it is ready until shown.
     */
    public void load(Context context, String placement, RequestCallback<PanelEvent> callback) {
        PanelEvent panel = new PanelEvent(placement, context.getString(R.string.house_ad_title),
                context.getString(R.string.house_ad_text));
        panels.put(placement, panel);
        if (callback != null) {
            callback.onSuccess(panel);
        }
    }

    public boolean isReady(String placement) {
        return panels.containsKey(placement);
    }

    /**
     * Shows the ready panel of the request's placement in its container, or without one in an
     * overlay dialog; then it is no longer ready.
     */
    public void show(Context context, PanelRequest request, RequestCallback<PanelEvent> callback) {
        PanelEvent panel = panels.remove(request.placement);
        if (panel == null) {
            if (callback != null) {
                callback.onFailure(null, ERROR_NOT_READY, "No panel loaded for " + request.placement, request);
            }
            return;
        }
        if (request.container != null) {
            render(context, panel, request);
        } else {
            Dialog dialog = new Dialog(context);
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
            dialog.setContentView(inflate(context, panel, request));
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        if (callback != null) {
            callback.onSuccess(panel);
        }
    }

    /**
     * The panel to draw for loaded data: the latest one still loaded for its placement, else the
     * data itself.
     */
    public static PanelEvent resolve(PanelEvent data) {
        PanelEvent latest = panels.get(data.placement);
        return latest != null ? latest : data;
    }

    /**
     * Replaces the request's container content with the panel.
     */
    public static void render(Context context, PanelEvent panel, PanelRequest request) {
        View view = inflate(context, panel, request);
        request.container.removeAllViews();
        request.container.addView(view);
    }

    private static View inflate(Context context, PanelEvent panel, PanelRequest request) {
        PanelViewBinder binder = request.binder;
        View view = LayoutInflater.from(context).inflate(binder.layoutId, request.container, false);
        ((TextView) view.findViewById(binder.titleViewId)).setText(panel.title);
        ((TextView) view.findViewById(binder.descriptionViewId)).setText(panel.text);
        return view;
    }
}
