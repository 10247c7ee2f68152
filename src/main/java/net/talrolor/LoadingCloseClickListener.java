/*
 * Click listener that finishes the loading activity it holds.
 */
package net.talrolor;

import android.view.View;

import com.LoadingActivity;

/**
 * The close button finishes the loading screen.
 */
public class LoadingCloseClickListener implements View.OnClickListener {
    final LoadingActivity activity;

    public LoadingCloseClickListener(LoadingActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        // Only this activity closes.
        activity.finish();
    }
}
