/*
 * Holds the banner row's view and its banner_container layout, which VideoPageAdapter fills with a
 * rendered panel when page data exists and empties when the row is recycled.
 */
package net.talrolor;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * ViewHolder for the top banner
 */

public class BannerViewHolder extends ViewHolder {

    final VideoPageAdapter owner;
    public View itemView;
    public RelativeLayout container;

    public BannerViewHolder(VideoPageAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.itemView = itemView;
        container = (RelativeLayout) itemView.findViewById(R.id.banner_container);
    }
}
