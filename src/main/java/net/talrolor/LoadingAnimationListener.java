package net.talrolor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.LoadingActivity;

/**
 * At the end of the loading animation the result title shows.
 */
public class LoadingAnimationListener extends AnimatorListenerAdapter {
    final LoadingActivity activity;

    public LoadingAnimationListener(LoadingActivity parent) {
        activity = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LoadingActivity.getResultTitle(activity).setVisibility(View.VISIBLE);
    }
}
