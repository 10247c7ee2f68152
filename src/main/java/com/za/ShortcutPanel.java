package com.za;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.j.SwipePageLayout;
import com.sp.swipe.view.SwipePageItem;

import net.talrolor.AppConstants;
import net.talrolor.AppItem;
import net.talrolor.FavoriteItemsCallback;
import net.talrolor.RecommendedItemsCallback;
import net.talrolor.ShortcutClickListener;
import net.talrolor.SwipeManager;
import net.talrolor.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel: two pages turning around the aligned bottom corner, the recommended apps (page 0) and
 * the favourites (page 1). Page i is turned by degree - degreeForPage(i), so the current page stands
 * upright.
 */
public class ShortcutPanel extends FrameLayout {
    private SwipePageLayout recommendedPage;
    private SwipePageLayout favoritesPage;
    private ShortcutClickListener clickListener;
    private float degree;
    private int page;

    public ShortcutPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds both pages, fills them from SwipeManager and stores their edits there.
     */
    public void prepare() {
        SwipeManager store = SwipeManager.getInstance(getContext());
        clickListener = new ShortcutClickListener(this);
        recommendedPage = new SwipePageLayout(getContext());
        favoritesPage = new SwipePageLayout(getContext());
        addView(recommendedPage);
        addView(favoritesPage);
        recommendedPage.setEditCallback(new RecommendedItemsCallback(this, store));
        favoritesPage.setEditCallback(new FavoriteItemsCallback(this, store));
        onShown();
    }

    /**
     * Refills both pages from SwipeManager.
     */
    public void onShown() {
        SwipeManager store = SwipeManager.getInstance(getContext());
        recommendedPage.setItems(AppConstants.buildItemList(getContext(), store.getRecommendedApps(), 9, AppConstants.RECOMMENDED_EDIT_KEY), true, clickListener);
        favoritesPage.setItems(AppConstants.buildItemList(getContext(), store.getFavorites(), 9, AppConstants.FAVORITES_EDIT_KEY), true, clickListener);
    }

    private SwipePageLayout currentPage() {
        return (SwipePageLayout) getChildAt(page);
    }

    /**
     * Degrees per page: the pages share the full turn.
     */
    public float getAngle() {
        return 360f / getChildCount();
    }

    /**
     * Next pages lie clockwise on the left side and anticlockwise on the right.
     */
    public float degreeForPage(int page) {
        return (ViewUtils.isAlignLeft(this) ? 1 : -1) * page * getAngle();
    }

    public float forwardDelta(float start) {
        return degreeForPage(page) + (ViewUtils.isAlignLeft(this) ? 1 : -1) * getAngle() - start;
    }

    public float backwardDelta(float start) {
        return degreeForPage(page) - (ViewUtils.isAlignLeft(this) ? 1 : -1) * getAngle() - start;
    }

    /**
     * 0 when the wheel already stands at the page.
     */
    public float deltaToPage(int page, float start) {
        return degreeForPage(page) - start;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
        boolean left = ViewUtils.isAlignLeft(this);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(left ? 0 : getWidth());
            child.setPivotY(getHeight());
            child.setRotation(degree - degreeForPage(i));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setDegree(degree);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
        setDegree(degreeForPage(page));
    }

    /**
     * Hands the touch, in this view's coordinates, to the current page.
     */
    public boolean onTouch(View v, MotionEvent event) {
        return currentPage().onTouch(currentPage(), event);
    }

    /**
     * The current page is in edit mode.
     */
    public boolean isPanelOpen() {
        return currentPage().isEditMode();
    }

    public void closePanel() {
        recommendedPage.setEditMode(false);
        favoritesPage.setEditMode(false);
    }

    /**
     * The apps of the given items, fixed items left out.
     */
    public static List<AppItem> toAppItems(ShortcutPanel panel, SwipePageItem[] items) {
        List<AppItem> apps = new ArrayList<>();
        for (SwipePageItem item : items) {
            if (item.isRemovable()) {
                apps.add(item.getAppInfo());
            }
        }
        return apps;
    }

    public static SwipePageLayout getRecommendedPage(ShortcutPanel panel) {
        return panel.recommendedPage;
    }

    public static SwipePageLayout getFavoritesPage(ShortcutPanel panel) {
        return panel.favoritesPage;
    }

    public static ShortcutClickListener getClickListener(ShortcutPanel panel) {
        return panel.clickListener;
    }
}
