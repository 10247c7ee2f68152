package com.sp.swipe.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import net.talrolor.FullscreenLayoutListener;
import net.talrolor.WindowTypes;

/**
 * An invisible, untouchable window one pixel wide laid out below the status bar; when an app
 * hides the status bar the window moves up to the screen top and its layout change is reported.
 */
public class SwipeFullscreenDetector extends View {
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final FullscreenLayoutListener layoutListener;

    public SwipeFullscreenDetector(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(1, WindowManager.LayoutParams.MATCH_PARENT, WindowTypes.overlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSPARENT);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        layoutListener = new FullscreenLayoutListener(this, context);
    }

    /**
     * Each new window brings a new view tree observer, so the listener is added at every attach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void show() {
        if (getParent() != null) {
            return;
        }
        try {
            windowManager.addView(this, params);
        } catch (Exception e) {
            // No overlay permission: nothing is detected.
        }
    }

    public void hide() {
        if (getParent() != null) {
            try {
                windowManager.removeView(this);
            } catch (Exception e) {
                // Already gone.
            }
        }
    }

    /**
     * True while the status bar is hidden: from API 30 its insets say so, before that the
     * laid-out window starts at the screen top.
     */
    public boolean isFullscreen() {
        if (getParent() == null || getHeight() == 0) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsets insets = getRootWindowInsets();
            return insets != null && !insets.isVisible(WindowInsets.Type.statusBars());
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location[1] == 0;
    }
}
