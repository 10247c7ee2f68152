package net.talrolor;

import android.view.View;

/**
 * Defines a callback that fires on item click
 */

public interface OnPageItemClickListener {
    /**
     * position is the video index, one less than the adapter position.
     */
    void onItemClick(int position, View view);
}
