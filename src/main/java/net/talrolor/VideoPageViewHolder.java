/*
 * Holds one video row of VideoPageAdapter, finding its thumbnail, title and date views once so
 * that each bind only fills them.
 */
package net.talrolor;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder for the render items
 */

public class VideoPageViewHolder extends ViewHolder {

    final VideoPageAdapter owner;
    public View itemView;
    public ImageView thumbnail;
    public TextView titleText;
    public TextView dateText;

    public VideoPageViewHolder(VideoPageAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.itemView = itemView;
        thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        titleText = (TextView) itemView.findViewById(R.id.title_text);
        // The date comes from page_date_text, not the date_text id that list rows use.
        dateText = (TextView) itemView.findViewById(R.id.page_date_text);
    }
}
