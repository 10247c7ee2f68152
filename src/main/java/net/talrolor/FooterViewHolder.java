/*
 * Holds the panel row of VideoListAdapter, finding its panel layout and date text once. The
 * adapter then shows or collapses that layout and writes the current date into the text.
 */
package net.talrolor;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Viewholder for the panel row of the video list
 */

public class FooterViewHolder extends ViewHolder {

    final VideoListAdapter owner;
    public TextView dateText;
    public View itemView;
    public LinearLayout footerLayout;


    public FooterViewHolder(VideoListAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.itemView = itemView;
        footerLayout = (LinearLayout) itemView.findViewById(R.id.panel_layout);
        dateText = (TextView) itemView.findViewById(R.id.date_text);
    }

}
