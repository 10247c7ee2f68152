/*
 * Click handler that closes the floating wheel overlay it was built with, whichever view was
 * clicked.
 */
package net.talrolor;

import android.view.View;

import com.FloatingWheelOverlay;

public class CloseClickListener implements View.OnClickListener {
    final FloatingWheelOverlay controller;

    public CloseClickListener(FloatingWheelOverlay parent) {
        controller = parent;
    }

    @Override
    public void onClick(View v) {
        controller.close();
    }
}
