package net.talrolor;

import android.view.View;

/**
 * Defines a callback that fires on item click
 */

public interface OnVideoItemClickListener {
    /**
     * position is the video index, with the panel row already subtracted.
     */
    void onItemClick(int position, View view);
}
