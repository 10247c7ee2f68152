/*
 * Click listener that opens an InfoDialog over the call info activity it was created with.
 */
package net.talrolor;

import android.view.View;

import com.callinfo.CallInfoActivity;

/**
 * Opens InfoDialog over the call info screen.
 */
public class CallInfoMoreListener implements View.OnClickListener {
    final CallInfoActivity activity;

    public CallInfoMoreListener(CallInfoActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        // Each click builds and shows a new dialog; none is kept or reused.
        new InfoDialog(activity).show();
    }
}
