/*
 * Places its children as titles on an arc around the bottom corner of the aligned side, spaced
 * ANGLE degrees apart and shifted by degree. setPage and setDegree only store the turn and request
 * a layout; onLayout then computes every child's position from the current degree. Tapping a child
 * reports that child's index to the listener.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import net.talrolor.GeometryUtils;
import net.talrolor.GroupIndexCallback;
import net.talrolor.ViewUtils;

/**
 * The page titles (its children) on an arc around the aligned bottom corner, angle degrees apart;
 * the current page's title sits on the diagonal. It turns opposite to the wheel.
 */
public class RotatableView extends ViewGroup implements View.OnClickListener {
    private static final float ANGLE = 30f;
    private float degree;
    private int page;
    private GroupIndexCallback listener;

    public RotatableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
        // On the left side the wheel turns negatively: page 2 gives degree -60, page 2 on the
        // right gives 60.
        setDegree((ViewUtils.isAlignLeft(this) ? -1 : 1) * page * ANGLE);
    }

    public int getPageCount() {
        return getChildCount();
    }

    public float getAngle() {
        return ANGLE;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
        requestLayout();
    }

    /**
     * A tapped title reports its index.
     */
    public void setOnItemClickListener(GroupIndexCallback listener) {
        // Only children present at this call get the click listener; children added later report
        // nothing.
        this.listener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onIndexChanged(this, indexOfChild(v));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured unconstrained so that each keeps its natural size, while this view
        // takes the size its parent's spec offers (0 for an unspecified spec).
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean left = ViewUtils.isAlignLeft(this);
        int n = getChildCount();
        // The radius is 65% of the shorter side, so the arc fits whichever side is smaller.
        float radius = Math.min(r - l, b - t) * 0.65f;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            // The offset from the diagonal wraps within the arc the titles span.
            float offset = GeometryUtils.wrapToRange(degree + (left ? 1 : -1) * i * ANGLE, -n * ANGLE / 2, n * ANGLE);
            // With screen y pointing down, -45 points up and right from the bottom-left corner and
            // -135 points up and left from the bottom-right corner.
            double radian = Math.toRadians((left ? -45 : -135) + offset);
            // This centres the child on the arc point: with radius 650 and offset 0 on the left
            // side, cos(-45°) * 650 = 459, so x = 459 - width / 2.
            int x = (left ? 0 : r - l) + (int) (radius * Math.cos(radian)) - child.getMeasuredWidth() / 2;
            int y = (b - t) + (int) (radius * Math.sin(radian)) - child.getMeasuredHeight() / 2;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
