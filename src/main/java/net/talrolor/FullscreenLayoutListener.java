/*
 * On every global layout pass of the observed view tree, calls onResume on the SwipeManager
 * instance obtained from the stored context.
 */
package net.talrolor;

import android.content.Context;
import android.view.ViewTreeObserver;

import com.sp.swipe.view.SwipeFullscreenDetector;

public class FullscreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SwipeFullscreenDetector detector;
    final Context context;

    public FullscreenLayoutListener(SwipeFullscreenDetector parent, Context ctx) {
        detector = parent;
        context = ctx;
    }

    @Override
    public void onGlobalLayout() {
        SwipeManager.getInstance(context).onResume();
    }
}
