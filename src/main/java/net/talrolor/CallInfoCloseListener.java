/*
 * Click listener that finishes the call info activity it was created with, whichever view it is
 * set on.
 */
package net.talrolor;

import android.view.View;

import com.callinfo.CallInfoActivity;

/**
 * Closes the call info screen.
 */
public class CallInfoCloseListener implements View.OnClickListener {
    final CallInfoActivity activity;

    public CallInfoCloseListener(CallInfoActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        // Only this activity finishes; the rest of the task stays.
        activity.finish();
    }
}
