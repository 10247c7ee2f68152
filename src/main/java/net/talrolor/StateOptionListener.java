package net.talrolor;

import android.app.Dialog;
import android.view.View;

import com.iu.StatusActivity;

/**
 * A row of the on/off dialog: stores its state, refreshes the screen and applies it.
 */
public class StateOptionListener implements View.OnClickListener {
    final StatusActivity activity;
    final Dialog dialog;
    final boolean enabled;

    public StateOptionListener(StatusActivity parent, Dialog dialog, boolean enabled) {
        activity = parent;
        this.dialog = dialog;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        StatusSettings.setEnabled(enabled);
        dialog.dismiss();
        StatusActivity.refresh(activity);
        SwipeManager.getInstance(activity).onResume();
    }
}
