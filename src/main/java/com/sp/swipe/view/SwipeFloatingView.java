/*
 * Runs a draggable floating button as an ImageView overlay window positioned by params.x and
 * params.y from the top-left corner. A down event records the start; moves beyond touchSlop turn
 * into a drag that moves the window. On release, a tap reports the side, and a drag animates x to
 * the nearer edge through FloatingPositionAnimator and FloatingAnimationEndListener, which receive
 * the same params. persistPosition stores x and y in preferences that show reads back, and every
 * add or move goes through applyLayout.
 */
package com.sp.swipe.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import net.talrolor.BooleanCallback;
import net.talrolor.FloatingAnimationEndListener;
import net.talrolor.FloatingPositionAnimator;
import net.talrolor.R;
import net.talrolor.WindowTypes;

/**
 * A floating button window: drag it anywhere, on release it snaps to the nearer edge and keeps
 * that place; a tap reports its side.
 */
public class SwipeFloatingView extends ImageView {
    private final BooleanCallback listener;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final SharedPreferences prefs;
    private final int touchSlop;
    private ValueAnimator snapAnimator;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragging;

    public SwipeFloatingView(Context context, BooleanCallback callback) {
        super(context);
        listener = callback;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A private preference file holding the keys x and y.
        prefs = context.getSharedPreferences("swipe_floating", Context.MODE_PRIVATE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setImageResource(R.drawable.swipe_trigger);
        setScaleType(ScaleType.FIT_XY);
        int size = getResources().getDimensionPixelSize(R.dimen.floatingSize);
        params = new WindowManager.LayoutParams(size, size, WindowTypes.overlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        // With left-top gravity, x and y are offsets from the top-left corner of the screen.
        params.gravity = Gravity.LEFT | Gravity.TOP;
    }

    /**
     * Adds the window where it stopped last time.
     */
    public void show() {
        if (getParent() != null) {
            return;
        }
        params.x = prefs.getInt("x", 0);
        // On the first show the button sits at the left edge, half way down the screen.
        params.y = prefs.getInt("y", getResources().getDisplayMetrics().heightPixels / 2);
        applyLayout(this, params, true);
    }

    public void hide() {
        if (snapAnimator != null) {
            snapAnimator.cancel();
        }
        if (getParent() != null) {
            try {
                windowManager.removeView(this);
            } catch (Exception e) {
                // Already gone.
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling the snap makes the new gesture start from wherever the animation had
                // got to.
                if (snapAnimator != null) {
                    snapAnimator.cancel();
                }
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once the slop is passed, dragging stays true for the rest of the gesture, even
                // if the finger comes back.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Each position is computed from the start plus the total delta, so rounding
                    // errors do not add up over many move events.
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    applyLayout(this, params, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                // The side is chosen by the window's centre: with a screen 1080 wide and a window
                // 150 wide, x = 400 gives 475 < 540, so left and a snap to 0; x = 500 gives 575,
                // so a snap to 930.
                boolean left = params.x + params.width / 2 < screenWidth / 2;
                if (!dragging) {
                    // A tap leaves the window where it is and saves no position.
                    listener.onResult(left);
                    return true;
                }
                // The animation starts from the current x; y keeps its dragged value.
                snapAnimator = ValueAnimator.ofInt(params.x, left ? 0 : screenWidth - params.width);
                snapAnimator.setDuration(200);
                snapAnimator.addUpdateListener(new FloatingPositionAnimator(this, params));
                snapAnimator.addListener(new FloatingAnimationEndListener(this, params));
                snapAnimator.start();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Saves where the window stands, for the next show.
     */
    public static void persistPosition(SwipeFloatingView view, WindowManager.LayoutParams lp) {
        view.prefs.edit().putInt("x", lp.x).putInt("y", lp.y).apply();
    }

    /**
     * Moves the window to the params; adds it first when attach is set, else only moves an
     * attached one.
     */
    public static void applyLayout(SwipeFloatingView view, WindowManager.LayoutParams lp, boolean attach) {
        // Only show passes attach as true, so drag and animation updates never add back a window
        // that has been removed.
        try {
            if (view.getParent() != null) {
                view.windowManager.updateViewLayout(view, lp);
            } else if (attach) {
                view.windowManager.addView(view, lp);
            }
        } catch (Exception e) {
            // No overlay permission, or the window went away meanwhile.
        }
    }
}
