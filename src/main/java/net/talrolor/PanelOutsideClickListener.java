package net.talrolor;

import android.view.View;

import com.p.FloatingPanel;

/**
 * A tap on the dimmed area around the panel dismisses it.
 */
public class PanelOutsideClickListener implements View.OnClickListener {
    final FloatingPanel panel;

    public PanelOutsideClickListener(FloatingPanel parent) {
        panel = parent;
    }

    @Override
    public void onClick(View v) {
        panel.dismiss();
    }
}
