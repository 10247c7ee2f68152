/*
 * Listens for the system close-dialogs broadcast and dismisses the floating panel when the reason
 * extra equals homekey.
 */
package net.talrolor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.p.FloatingPanel;

public class HomeKeyReceiver extends BroadcastReceiver {
    final FloatingPanel panel;
    String reasonKey = "reason";
    String homeKeyValue = "homekey";
    String recentAppsValue = "recentapps";

    public HomeKeyReceiver(FloatingPanel parent) {
        panel = parent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked first, so a null intent fails here before getStringExtra is ever
        // called on it.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent != null ? intent.getAction() : null)) {
            String reason = intent.getStringExtra(reasonKey);
            // equals is called on the constant, so a missing extra, which comes back as null,
            // simply fails the match.
            if (homeKeyValue.equals(reason)) {
                panel.dismiss();
            }
            if (recentAppsValue.equals(reason)) {
            }
        }
    }
}
