package net.talrolor;

import android.app.Dialog;
import android.view.View;

import com.iu.StatusActivity;

/**
 * A row of the reason dialog: stores its reason, refreshes the screen and applies it.
 */
public class ReasonOptionListener implements View.OnClickListener {
    final StatusActivity activity;
    final Dialog dialog;
    final int reason;

    public ReasonOptionListener(StatusActivity parent, Dialog dialog, int reason) {
        activity = parent;
        this.dialog = dialog;
        this.reason = reason;
    }

    @Override
    public void onClick(View v) {
        StatusSettings.setReason(reason);
        dialog.dismiss();
        StatusActivity.refresh(activity);
        SwipeManager.getInstance(activity).onResume();
    }
}
