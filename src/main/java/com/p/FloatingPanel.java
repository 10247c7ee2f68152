/*
 * Runs an overlay window listing app items that the user checks or unchecks. onFinishInflate finds
 * the child views, and show fills the list, adds the window, registers the home-key receiver and
 * fades in. dismiss starts a fade-out that carries a DismissOnAnimationEnd listener, and
 * finishDismiss undoes what show set up and hands a copy of the checked items to the callback. The
 * static accessors give the adapter, listener and animator helpers access to the private lists and
 * views.
 */
package com.p;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import net.talrolor.AdapterChangeObserver;
import net.talrolor.AnimatorHolder;
import net.talrolor.AppConstants;
import net.talrolor.AppItem;
import net.talrolor.AppItemClickListener;
import net.talrolor.AppListAdapter;
import net.talrolor.DismissOnAnimationEnd;
import net.talrolor.FadeInAnimatorUpdater;
import net.talrolor.FadeOutAnimatorUpdater;
import net.talrolor.HomeKeyReceiver;
import net.talrolor.PanelOutsideClickListener;
import net.talrolor.R;
import net.talrolor.SwipeManager;
import net.talrolor.ValueCallback;
import net.talrolor.WindowTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * The app menu window: lists the torch item and the launchable apps to check or uncheck; when dismissed it hands
 * the checked apps to its callback.
 */
public class FloatingPanel extends FrameLayout {
    /**
     * Backs the adapter: first the item loaded with NO_BADGE_KEY, then the launcher apps in the
     * order the package manager returns them.
     */
    private final List<AppItem> apps = new ArrayList<AppItem>();
    /**
     * Holds the checked items; the callback gets a copy of it, not this list.
     */
    private final List<AppItem> selected = new ArrayList<AppItem>();
    /**
     * Read by helper classes through getMaxSelection.
     */
    private final int maxSelection = 9;
    private final AnimatorHolder fade = new AnimatorHolder();
    private final HomeKeyReceiver homeKeyReceiver = new HomeKeyReceiver(this);
    private View overlayView;
    private View panelView;
    private ListView listView;
    private ValueCallback<List<AppItem>> dismissCallback;
    /**
     * Set on the first dismiss so that repeated calls during the fade start no second animation.
     */
    private boolean dismissing;

    public FloatingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        overlayView = findViewById(R.id.panel_overlay);
        panelView = findViewById(R.id.panel_content);
        listView = (ListView) findViewById(R.id.app_list);
        // Taps on the overlay area around the panel go to PanelOutsideClickListener.
        overlayView.setOnClickListener(new PanelOutsideClickListener(this));
    }

    /**
     * Adds the window with the launchable apps, the given ones checked, and fades it in.
     */
    public void show(List<AppItem> checked, ValueCallback<List<AppItem>> callback) {
        dismissCallback = callback;
        // Both lists are appended to, not cleared, so they hold whatever earlier show calls on
        // this instance put in.
        selected.addAll(checked);
        apps.add(SwipeManager.loadApp(getContext(), AppConstants.NO_BADGE_KEY));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // There can be several launcher activities per package; null loads are skipped, and so are
        // items that apps.contains already finds.
        for (ResolveInfo info : getContext().getPackageManager().queryIntentActivities(launcher, 0)) {
            AppItem app = SwipeManager.loadApp(getContext(), info.activityInfo.packageName);
            if (app != null && !apps.contains(app)) {
                apps.add(app);
            }
        }
        AppListAdapter adapter = new AppListAdapter(this, getContext());
        // The observer is registered before setAdapter, so it sees every change to the list's
        // data.
        adapter.registerDataSetObserver(new AdapterChangeObserver(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AppItemClickListener(this, adapter));
        // The window is focusable, because FLAG_NOT_FOCUSABLE is absent; that lets it receive the
        // back key that dispatchKeyEvent catches.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowTypes.overlayType(), WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        try {
            getWindowManager().addView(this, params);
        } catch (Exception e) {
            // No overlay permission: the menu cannot open.
            return;
        }
        // Registered only after the window is added; finishDismiss unregisters it, and dismiss
        // returns early when the window was never attached.
        getContext().registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0f, 1f);
        fadeIn.setDuration(250);
        fadeIn.addUpdateListener(new FadeInAnimatorUpdater(this));
        fade.start(fadeIn);
    }

    /**
     * Fades out; the window goes and the choice is handed on when the fade ends.
     */
    public void dismiss() {
        // Without a parent the window was never added or is already gone, so there is nothing to
        // fade or remove.
        if (dismissing || getParent() == null) {
            return;
        }
        dismissing = true;
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1f, 0f);
        fadeOut.setDuration(200);
        fadeOut.addUpdateListener(new FadeOutAnimatorUpdater(this));
        fadeOut.addListener(new DismissOnAnimationEnd(this));
        fade.start(fadeOut);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up events of back are consumed so that no other handler sees them, and
        // only the up event dismisses, so one press dismisses once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static List<AppItem> getApps(FloatingPanel panel) {
        return panel.apps;
    }

    public static List<AppItem> getSelected(FloatingPanel panel) {
        return panel.selected;
    }

    public static int getMaxSelection(FloatingPanel panel) {
        return panel.maxSelection;
    }

    /**
     * Rebinds the visible rows.
     */
    public static void refreshList(FloatingPanel panel) {
        panel.listView.invalidateViews();
    }

    /**
     * Removes the window and hands the checked apps to the callback.
     */
    public static void finishDismiss(FloatingPanel panel) {
        // Unregistering matches the registration in show, which happens only after the window was
        // added.
        panel.getContext().unregisterReceiver(panel.homeKeyReceiver);
        try {
            panel.getWindowManager().removeView(panel);
        } catch (Exception e) {
            // Already gone.
        }
        // Passing a copy means later changes to selected do not reach the callback's list.
        panel.dismissCallback.accept(new ArrayList<AppItem>(panel.selected));
    }

    public static View getPanelView(FloatingPanel panel) {
        return panel.panelView;
    }

    public static View getOverlayView(FloatingPanel panel) {
        return panel.overlayView;
    }
}
