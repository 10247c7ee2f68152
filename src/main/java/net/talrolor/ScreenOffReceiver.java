package net.talrolor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.FloatingWheelOverlay;

/**
 * Removes the overlay at once when the screen goes off.
 */
public class ScreenOffReceiver extends BroadcastReceiver {
    final FloatingWheelOverlay controller;

    public ScreenOffReceiver(FloatingWheelOverlay parent) {
        controller = parent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        controller.hide();
    }
}
