package net.talrolor;

import android.view.View;

import com.LoadingActivity;

/**
 * The loading screen's ad: once shown, the result layout shows at once; once hidden (its close
 * view), the screen finishes.
 */
public class LoadingAdListener extends EventHandler {
    final LoadingActivity activity;

    public LoadingAdListener(LoadingActivity parent) {
        activity = parent;
    }

    @Override
    public void onShown(Object ad) {
        LoadingActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onHidden(Object ad) {
        activity.finish();
    }
}
