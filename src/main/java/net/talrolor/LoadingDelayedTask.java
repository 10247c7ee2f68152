package net.talrolor;

import android.view.View;

import com.LoadingActivity;

/**
 * Posted 6 s after setup: shows the result layout, so it also shows when no ad does.
 */
public class LoadingDelayedTask implements Runnable {
    final LoadingActivity activity;

    public LoadingDelayedTask(LoadingActivity parent) {
        activity = parent;
    }

    @Override
    public void run() {
        LoadingActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
    }
}
