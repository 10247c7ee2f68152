package net.talrolor;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

/**
 * Concrete holder wrapping a header or footer view.
 */
class HeaderFooterViewHolder extends ViewHolder {
    final HeaderFooterAdapter owner;

    /**
     * Plain holder; header and footer views are never rebound.
     */
    HeaderFooterViewHolder(HeaderFooterAdapter owner, View view) {
        super(view);
        this.owner = owner;
    }
}
