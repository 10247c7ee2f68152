package com.sp.swipe.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.talrolor.AppConstants;
import net.talrolor.AppItem;
import net.talrolor.R;

/**
 * One item of a wheel page: icon, title and a delete mark shown in edit mode.
 */
public class SwipePageItem extends FrameLayout {
    private final ImageView icon;
    private final TextView title;
    private final View deleteMark;
    private AppItem appInfo;

    public SwipePageItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.wheel_page_item, this, true);
        icon = (ImageView) findViewById(R.id.item_icon);
        title = (TextView) findViewById(R.id.item_title);
        deleteMark = findViewById(R.id.item_delete);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public ImageView getIconView() {
        return icon;
    }

    public void setAppInfo(AppItem app) {
        appInfo = app;
    }

    public AppItem getAppInfo() {
        return appInfo;
    }

    /**
     * The delete mark shows in edit mode on removable items only.
     */
    public void setDeleteMode(boolean deleteMode) {
        deleteMark.setVisibility(deleteMode && isRemovable() ? VISIBLE : INVISIBLE);
    }

    /**
     * The delete mark's bounds in this item's coordinates.
     */
    public Rect getIconDeleteRect() {
        return new Rect(deleteMark.getLeft(), deleteMark.getTop(), deleteMark.getRight(), deleteMark.getBottom());
    }

    public boolean isRemovable() {
        return !appInfo.getKey().startsWith(AppConstants.FIXED_ITEM_PREFIX);
    }
}
