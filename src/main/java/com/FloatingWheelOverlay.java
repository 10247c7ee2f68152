/*
 * Shows a full-screen overlay window whose wheel and pager turn together as the user drags, with
 * angles measured around a bottom corner, and then settle on a page. onLayout sets that corner,
 * left or right according to alignment. onTouchEvent offers each event to the wheel first;
 * otherwise it rotates both views and, on release, snaps back, goes back, or animates one page on.
 * show adds the view to the window manager and animates it in, while animateOut and the back key
 * play the exit animation. Attaching registers two receivers and loads an ad; detaching undoes
 * both.
 */
package com;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.calteno.layout.TorchPreviewLayout;
import com.za.ShortcutPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import net.talrolor.AdLoader;
import net.talrolor.AdRequest;
import net.talrolor.AdRequestBuilder;
import net.talrolor.NativeAdViewBinder;
import net.talrolor.ReceiverUtils;
import net.talrolor.R;
import net.talrolor.WheelAdUnits;
import net.talrolor.WindowTypes;
import net.talrolor.GeometryUtils;
import net.talrolor.ViewUtils;
import net.talrolor.CloseClickListener;
import net.talrolor.ScreenOffReceiver;
import net.talrolor.HomeKeyDismissReceiver;
import net.talrolor.PanelEventListener;
import net.talrolor.PageIndexAnimationCallback;
import net.talrolor.DegreeAnimatorUpdater;
import net.talrolor.PageAnimatorListener;
import net.talrolor.ShowUpdateListener;
import net.talrolor.HideAnimatorListener;

/**
 * Full-screen overlay with a rotatable wheel and a pager.
 */
public class FloatingWheelOverlay extends FrameLayout {
    private static final Logger LOG = LoggerFactory.getLogger(FloatingWheelOverlay.class.getSimpleName());
    private View frontView;
    private View backView;
    private View closeButton;
    private ViewGroup container;
    private ShortcutPanel wheel;
    private RotatableView pager;
    private View topBar;
    Animator pageAnimator;
    /**
     * Rotation centre for drag angles, reset on every layout to the bottom-left or bottom-right
     * corner of this view.
     */
    private PointF center = new PointF(0, 0);
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    /**
     * Pager and wheel degrees captured at ACTION_DOWN; each move adds the total drag angle to
     * these rather than adding up per-event steps.
     */
    private float startPagerDegree;
    private float startWheelDegree;
    private PointF downPoint = new PointF();
    private PointF upPoint = new PointF();
    private long touchDownTime;
    private TorchPreviewLayout torchPanel;
    private int touchSlop;
    /**
     * Largest distance between down and up that still counts as a tap; anything farther is handled
     * as a swipe.
     */
    private int pagingSlop;

    public FloatingWheelOverlay(Context context) {
        super(context);
        readTouchSlop(context);
    }

    public FloatingWheelOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        readTouchSlop(context);
    }

    public FloatingWheelOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readTouchSlop(context);
    }

    /**
     * Reads both slops from the system ViewConfiguration, so the thresholds scale with density;
     * every constructor calls this.
     */
    public void readTouchSlop(Context context) {
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        pagingSlop = config.getScaledPagingTouchSlop();
    }

    public TorchPreviewLayout getTorchPanel() {
        return torchPanel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topBar = findViewById(R.id.top_bar);
        frontView = findViewById(R.id.front_view);
        backView = frontView.findViewById(R.id.back_view);
        wheel = (ShortcutPanel) frontView.findViewById(R.id.wheel);
        pager = (RotatableView) frontView.findViewById(R.id.pager);
        pager.setOnItemClickListener(new PageIndexAnimationCallback(this));
        closeButton = frontView.findViewById(R.id.close_button);
        container = (ViewGroup) findViewById(R.id.ad_container);

        // The window is laid out over the whole screen, so the ad container is pushed down by the
        // status bar height to keep it clear of that bar.
        FrameLayout.MarginLayoutParams lp = (FrameLayout.MarginLayoutParams) container.getLayoutParams();
        lp.setMargins(lp.leftMargin, ViewUtils.getStatusBarHeight(getContext()), lp.rightMargin, lp.bottomMargin);
        container.setLayoutParams(lp);

        torchPanel = (TorchPreviewLayout) findViewById(R.id.torch_panel);

        closeButton.setOnClickListener(clickListener);
        wheel.prepare();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a right-aligned view spanning 1080 by 1920 gets centre (1080, 1920) and a
        // frontView pivot at its bottom-right, the same corner the drag angles are measured from.
        boolean leftAligned = ViewUtils.isAlignLeft(frontView);
        int x = leftAligned ? 0 : right - left;
        int y = bottom - top;
        center = new PointF(x, y);

        frontView.setPivotX(leftAligned ? 0 : frontView.getWidth());
        frontView.setPivotY(frontView.getHeight());
    }

    /**
     * Mirrors the layout to the chosen side, turns the close button and back view 180 degrees
     * about Y for the right side, then snaps the wheel to the degree of its current page.
     */
    private void flipSides(boolean toLeft) {
        ViewUtils.setAlignLeft(frontView, toLeft);
        ViewUtils.setAlignLeft(wheel, toLeft);
        ViewUtils.setAlignLeft(pager, toLeft);
        ViewUtils.setAlignLeft(closeButton, toLeft);
        closeButton.setRotationY(toLeft ? 0 : 180);
        backView.setRotationY(toLeft ? 0 : 180);
        wheel.setDegree(wheel.degreeForPage(wheel.getPage()));
    }

    private int getPage() {
        return pager.getPage();
    }

    private int getPageCount() {
        return pager.getPageCount();
    }

    /**
     * Keeps the pager and the wheel on the same page index.
     */
    private void setPage(int page) {
        pager.setPage(page);
        wheel.setPage(page);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A new touch stops any page animation, so the finger takes over from wherever the views
        // stopped.
        if (pageAnimator != null && pageAnimator.isRunning()) {
            pageAnimator.cancel();
        }
        // Compares the distance from the corner with the wheel's width, using the width as the
        // wheel's radius.
        boolean outsideWheel = GeometryUtils.distance(center, new PointF(event.getX(), event.getY())) > wheel.getWidth();
        // The copy is shifted into wheel coordinates and recycled in finally, so it is released
        // even if the wheel throws.
        MotionEvent wheelEvent = MotionEvent.obtain(event);
        Point offset = ViewUtils.getRelativeOffset(this, wheel);
        wheelEvent.offsetLocation(-offset.x, -offset.y);
        try {
            // The overlay skips its own rotation handling only when the wheel consumes the event
            // and the touch lies inside the radius.
            if (wheel.onTouch(wheel, wheelEvent) && !outsideWheel) {
                return super.onTouchEvent(event);
            }
        } finally {
            wheelEvent.recycle();
        }

        boolean inputPanelOpen = wheel.isPanelOpen();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downPoint = new PointF(event.getX(), event.getY());
                touchDownTime = System.currentTimeMillis();
                startPagerDegree = pager.getDegree();
                startWheelDegree = wheel.getDegree();
                break;
            }

            case MotionEvent.ACTION_UP: {
                upPoint = new PointF(event.getX(), event.getY());

                // A tap, or any release while the panel is open, settles on the current page in
                // 50ms; if both the press and the release fall outside the radius, handleBack also
                // runs.
                if (GeometryUtils.isNear(downPoint, upPoint, pagingSlop) || inputPanelOpen) {
                    // If the user clicks somewhere outside the wheel's bounds, navigate back.
                    animateToPage(getPage(), 50);
                    if (GeometryUtils.distance(center, downPoint) > wheel.getWidth()
                            && GeometryUtils.distance(center, upPoint) > wheel.getWidth()) {
                        handleBack();
                    }
                } else {
                    // The swipe direction comes from horizontal movement and is reversed on the
                    // right-aligned side, where the wheel is mirrored; left-aligned, dragging left
                    // to right goes forward.
                    boolean forward = upPoint.x > downPoint.x;
                    if (!ViewUtils.isAlignLeft(frontView)) {
                        forward = !forward;
                    }
                    animateSwipe(forward);
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                animateToPage(getPage(), 50);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                upPoint = new PointF(event.getX(), event.getY());
                // While the panel is open, dragging does not rotate anything.
                if (inputPanelOpen) {
                    break;
                }

                float currentAngle = GeometryUtils.getAngle(center, upPoint);
                float startAngle = GeometryUtils.getAngle(center, downPoint);
                // Example: dragging from 30 to 50 degrees turns the wheel by 20; if
                // pager.getAngle() is twice wheel.getAngle(), the pager turns by -40, opposite and
                // scaled.
                float rotateAngle = currentAngle - startAngle;
                float pagerRotateAngle = -rotateAngle * pager.getAngle() / wheel.getAngle();

                pager.setDegree(startPagerDegree + pagerRotateAngle);
                wheel.setDegree(startWheelDegree + rotateAngle);
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    private void animateSwipe(boolean goingRight) {
        if (pageAnimator != null && pageAnimator.isRunning()) {
            // Don't do anything if we're currently animating.
            return;
        }
        // Picks the next or previous index through GeometryUtils using the page count; the wheel
        // supplies the angle still needed to reach that page from its current degree.
        int page = goingRight ? GeometryUtils.nextIndex(getPage(), getPageCount()) : GeometryUtils.previousIndex(getPage(), getPageCount());
        float start = wheel.getDegree();
        float angle = goingRight ? wheel.forwardDelta(start) : wheel.backwardDelta(start);

        float startPager = pager.getDegree();
        // Uses the same ratio as dragging, so the pager follows the wheel during the 300ms
        // animation.
        float angleFactor = -pager.getAngle() / wheel.getAngle();

        ValueAnimator animator = ValueAnimator.ofFloat(0, angle).setDuration(300);
        animator.addUpdateListener(new DegreeAnimatorUpdater(this, start, startPager, angleFactor));
        animator.addListener(new PageAnimatorListener(this, page));
        this.pageAnimator = animator;
        pageAnimator.start();
    }

    private void animateToPage(final int page, long duration) {
        if (pageAnimator != null && pageAnimator.isRunning()) {
            // Don't do anything if we're currently animating.
            return;
        }
        float start = wheel.getDegree();
        // A zero delta means the wheel is already on the page, so no animator is created and
        // PageAnimatorListener does not run.
        float angle = wheel.deltaToPage(page, start);
        if (angle == 0) {
            return;
        }

        float startPager = pager.getDegree();
        float angleFactor = -pager.getAngle() / wheel.getAngle();

        ValueAnimator animator = ValueAnimator.ofFloat(0, angle).setDuration(duration);
        animator.addUpdateListener(new DegreeAnimatorUpdater(this, start, startPager, angleFactor));
        animator.addListener(new PageAnimatorListener(this, page));
        this.pageAnimator = animator;
        pageAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Adds the overlay to the windowmanager with a fullscreen size.
     */
    public boolean show(boolean left) {
        // An already attached overlay counts as success, with no second addView and no replay of
        // the entry animation.
        if (getParent() != null) {
            return true;
        }
        try {
            WindowManager windowManager = (WindowManager)
                    getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            // The window is added before the sides are flipped and the animation starts; any
            // exception in these steps makes show return false.
            windowManager.addView(this, createLayoutParams());
            if (wheel != null) {
                wheel.onShown();
            }
            flipSides(left);
            animateIn();
            return true;
        } catch (Exception e) {
            // If it fails, we can't show the overlay.
        }
        return false;
    }

    public void hide() {
        // Removes the view at once, with no exit animation; does nothing if it is not attached,
        // and removal errors are ignored.
        if (getParent() != null) {
            try {
                WindowManager windowManager = (WindowManager)
                        getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeView(this);
            } catch (Exception e) {
                // Do nothing.
            }
        }
    }

    /**
     * Shared guard: while either animator runs, animateIn and animateOut both ignore calls, so a
     * hide cannot start in the middle of a show.
     */
    private boolean isAnimating() {
        return (showAnimator != null && showAnimator.isRunning()) || (hideAnimator != null && hideAnimator.isRunning());
    }

    public void animateIn() {
        if (isAnimating()) {
            return;
        }
        showAnimator = ValueAnimator.ofFloat(0, 1);
        showAnimator.setDuration(500);
        showAnimator.setInterpolator(new OvershootInterpolator(1.2f));
        // The same ShowUpdateListener drives both directions; entry goes from 0 to 1 and
        // overshoots slightly past 1 before settling.
        showAnimator.addUpdateListener(new ShowUpdateListener(this));
        showAnimator.start();
    }

    public void animateOut() {
        if (isAnimating()) {
            return;
        }
        // The panel is closed before the exit animation; HideAnimatorListener receives the end of
        // the run.
        wheel.closePanel();
        hideAnimator = ValueAnimator.ofFloat(1, 0);
        hideAnimator.setDuration(500);
        hideAnimator.setInterpolator(new AnticipateOvershootInterpolator(0.9f));
        hideAnimator.addUpdateListener(new ShowUpdateListener(this));
        hideAnimator.addListener(new HideAnimatorListener(this));
        hideAnimator.start();
    }

    void handleBack() {
        // A first back closes an open panel; the next one starts the exit animation.
        if (wheel.isPanelOpen()) {
            wheel.closePanel();
        } else {
            animateOut();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of the back key is consumed here; its press and all other keys go to
        // the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP) {
            if (wheel.isPanelOpen()) {
                wheel.closePanel();
            } else {
                animateOut();
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    /**
     * Full-screen translucent overlay of the type WindowTypes chooses; without FLAG_NOT_FOCUSABLE
     * the window can take focus and receive the back key.
     */
    public static WindowManager.LayoutParams createLayoutParams() {
        return new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowTypes.overlayType(),
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_FULLSCREEN |
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on every attach and paired with the unregister calls in onDetachedFromWindow;
        // an ad is also requested on each attach.
        ReceiverUtils.register(getContext(),
                screenOffReceiver,
                new IntentFilter(Intent.ACTION_SCREEN_OFF));
        ReceiverUtils.register(getContext(),
                closeDialogsReceiver,
                new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        loadPanel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ReceiverUtils.unregister(getContext(),
                screenOffReceiver);
        ReceiverUtils.unregister(getContext(),
                closeDialogsReceiver);
        // Clears the ad views, so the next attach loads into an empty container.
        if (container != null) {
            container.removeAllViews();
        }
    }

    public void close() {
        animateOut();
    }

    public void dismiss() {
        animateOut();
    }

    /**
     * Field initializers run before onFinishInflate, which attaches this listener to the close
     * button.
     */
    final View.OnClickListener clickListener = new CloseClickListener(this);

    /**
     * Loads the ad into the container.
     */
    void loadPanel() {
        AdLoader.getInstance(getContext())
                .load(getContext(), createPanel(getContext(), container), new PanelEventListener(this));
    }


    /**
     * Static, so it builds the request for whatever container it is given, here at size 340 by
     * 250, with the listed view ids bound into the native layout.
     */
    public static AdRequest createPanel(Context context, ViewGroup container) {
        return new AdRequestBuilder(context, WheelAdUnits.NATIVE_AD)
                .setContainer(container)
                .setSize(340, 250)
                .setViewBinder(new NativeAdViewBinder(context)
                        .layoutId(R.layout.ad_native_wheel)
                        .titleId(R.id.ad_title)
                        .textId(R.id.ad_text)
                        .iconId(R.id.ad_icon)
                        .mediaId(R.id.ad_media)
                        .callToActionId(R.id.ad_call_to_action)
                        .adChoicesId(R.id.ad_choices)
                        .ratingId(R.id.ad_rating)
                        .sponsoredId(R.id.ad_sponsored)
                        .closeId(R.id.ad_close)
                )
                .build();
    }

    /**
     * Both receivers are built with a reference to this overlay and are registered only while it
     * is attached.
     */
    private BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

    private BroadcastReceiver closeDialogsReceiver = new HomeKeyDismissReceiver(this);

    public static ShortcutPanel getWheel(FloatingWheelOverlay instance) {
        return instance.wheel;
    }

    public static void goToPage(FloatingWheelOverlay instance, int page) {
        instance.setPage(page);
    }

    public static void animatePage(FloatingWheelOverlay instance, int page, long duration) {
        instance.animateToPage(page, duration);
    }

    public static ViewGroup getContainer(FloatingWheelOverlay instance) {
        return instance.container;
    }

    public static RotatableView getPager(FloatingWheelOverlay instance) {
        return instance.pager;
    }

    public static View getTopBar(FloatingWheelOverlay instance) {
        return instance.topBar;
    }

    public static View getFrontView(FloatingWheelOverlay instance) {
        return instance.frontView;
    }
}
