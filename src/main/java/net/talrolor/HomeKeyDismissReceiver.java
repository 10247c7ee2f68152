/*
 * Listens for the system close-dialogs broadcast and dismisses the floating wheel overlay when the
 * reason extra equals homekey.
 */
package net.talrolor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.FloatingWheelOverlay;

public class HomeKeyDismissReceiver extends BroadcastReceiver {
    final FloatingWheelOverlay controller;
    /**
     * These hold the extra's key and the two reason values compared against it.
     */
    String reasonKey = "reason";
    String homeKeyValue = "homekey";
    String recentAppsValue = "recentapps";

    public HomeKeyDismissReceiver(FloatingWheelOverlay parent) {
        controller = parent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent yields a null action, which equals rejects, so the extra is read only from
        // an intent with the matching action.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent != null ? intent.getAction() : null)) {
            String reason = intent.getStringExtra(reasonKey);
            if (homeKeyValue.equals(reason)) {
                controller.dismiss();
            }
            if (recentAppsValue.equals(reason)) {
            }
        }
    }
}
