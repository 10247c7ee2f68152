/*
 * Click listener that finishes the status activity it holds.
 */
package net.talrolor;

import android.view.View;

import com.iu.StatusActivity;

/**
 * The header button closes the status screen.
 */
public class HeaderClickListener implements View.OnClickListener {
    final StatusActivity activity;

    public HeaderClickListener(StatusActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        // Only this activity closes.
        activity.finish();
    }
}
