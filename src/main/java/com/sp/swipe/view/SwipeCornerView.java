/*
 * Puts a small square overlay window in one bottom corner, with an icon pinned to that corner, and
 * reports a swipe out of it. onTouch records where the finger went down and posts resizeTask.
 * During a move, once the distance away from the corner exceeds swipeSlop, it posts
 * CornerUpdateTask once per gesture; on up or cancel it posts CornerAutoHideTask. postMinimize
 * sets scale to MIN_SCALE and delays resizeTask, and the static accessors let these task classes
 * read the view's state.
 */
package com.sp.swipe.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.talrolor.BooleanCallback;
import net.talrolor.CornerAutoHideTask;
import net.talrolor.CornerIconResizeTask;
import net.talrolor.CornerTouchListener;
import net.talrolor.CornerUpdateTask;
import net.talrolor.R;
import net.talrolor.WindowTypes;

/**
 * A bottom corner window; a swipe from the corner into the screen is reported with its side.
 * The icon shrinks while the corner is idle.
 */
public class SwipeCornerView extends FrameLayout implements View.OnTouchListener {
    /**
     * Half size, the scale that postMinimize sets.
     */
    private static final float MIN_SCALE = 0.5f;

    private final boolean leftSide;
    private final BooleanCallback listener;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final ImageView iconView;
    private final int iconSize;
    private final int swipeSlop;
    /**
     * A single instance, so removeCallbacks can cancel any pending run before a new one is posted.
     */
    private final Runnable resizeTask = new CornerIconResizeTask(this);
    private final boolean autoMinimize = true;
    private float scale = 1f;
    private float downX;
    private float downY;
    /**
     * Cleared on each down and set on the first report, which limits a gesture to one report.
     */
    private boolean reported;

    public SwipeCornerView(Context context, boolean left, BooleanCallback callback) {
        super(context);
        leftSide = left;
        listener = callback;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Twice the system touch slop, so small jitter near the corner is not taken as a swipe.
        swipeSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        iconSize = getResources().getDimensionPixelSize(R.dimen.cornerIconSize);
        int side = left ? Gravity.LEFT : Gravity.RIGHT;
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.swipe_trigger);
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The icon is pinned to the same bottom corner as the window, so shrinking it keeps it
        // against the screen corner.
        addView(iconView, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.BOTTOM | side));
        int size = getResources().getDimensionPixelSize(R.dimen.cornerSize);
        // Not focusable, so keys go to the app beneath; NOT_TOUCH_MODAL lets touches outside the
        // square pass through, and WATCH_OUTSIDE_TOUCH sends ACTION_OUTSIDE, which falls to the
        // default case.
        params = new WindowManager.LayoutParams(size, size, WindowTypes.overlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | side;
        setOnTouchListener(new CornerTouchListener(this, this));
    }

    public void show() {
        if (getParent() != null) {
            return;
        }
        try {
            windowManager.addView(this, params);
        } catch (Exception e) {
            // No overlay permission: the corner stays hidden.
            return;
        }
        // Posted so that it runs on the view's queue once the view is attached.
        post(new CornerAutoHideTask(this));
    }

    /**
     * Removes the window.
     */
    public void hide() {
        // Pending resizes are cancelled before removal so that none runs on a detached view.
        removeCallbacks(resizeTask);
        if (getParent() != null) {
            try {
                windowManager.removeView(this);
            } catch (Exception e) {
                // Already gone.
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                reported = false;
                // A new touch restores full scale, and the posted resize applies it at once.
                scale = 1f;
                removeCallbacks(resizeTask);
                post(resizeTask);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Distance moved up plus distance moved away from the corner's side.
                float away = (downY - event.getRawY()) + (leftSide ? event.getRawX() - downX : downX - event.getRawX());
                if (!reported && away > swipeSlop) {
                    reported = true;
                    post(new CornerUpdateTask(this));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                post(new CornerAutoHideTask(this));
                return true;
            default:
                return false;
        }
    }

    public static boolean isAutoMinimize(SwipeCornerView corner) {
        return corner.autoMinimize;
    }

    /**
     * Shrinks the icon after the delay.
     */
    public static void postMinimize(SwipeCornerView corner, long delay) {
        corner.removeCallbacks(corner.resizeTask);
        // The scale is set now, but the icon changes only when the delayed task runs; a down
        // before then resets scale to 1 and cancels it.
        corner.scale = MIN_SCALE;
        corner.postDelayed(corner.resizeTask, delay);
    }

    public static boolean isLeftSide(SwipeCornerView corner) {
        return corner.leftSide;
    }

    public static BooleanCallback getListener(SwipeCornerView corner) {
        return corner.listener;
    }

    public static View getIconView(SwipeCornerView corner) {
        return corner.iconView;
    }

    public static int getIconWidth(SwipeCornerView corner) {
        return corner.iconSize;
    }

    public static int getIconHeight(SwipeCornerView corner) {
        return corner.iconSize;
    }

    public static float getScale(SwipeCornerView corner) {
        return corner.scale;
    }
}
