/*
 * Holds one video row of VideoListAdapter, looking up its title, thumbnail, date and divider views
 * once at construction so that binding only sets their content.
 */
package net.talrolor;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Viewholder for a video row of the video list
 */

public class VideoListViewHolder extends ViewHolder {

    final VideoListAdapter owner;
    public View itemView;
    public TextView titleText;
    public ImageView thumbnail;
    public TextView dateText;
    public RelativeLayout container;

    public VideoListViewHolder(VideoListAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.itemView = itemView;
        titleText = (TextView) itemView.findViewById(R.id.title_text);
        thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        dateText = (TextView) itemView.findViewById(R.id.date_text);
        // The adapter hides this divider layout on the last video row.
        container = (RelativeLayout) itemView.findViewById(R.id.divider_layout);
    }

}
