package net.talrolor;

import android.support.v7.widget.GridLayoutManager;

/**
 * A callback that handles headers and footers by occupying all available span spots.
 * All other positions behave as a regular grid.
 */
class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final HeaderFooterAdapter owner;
    final GridLayoutManager manager;

    GridSpanSizeLookup(HeaderFooterAdapter owner, GridLayoutManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        boolean includesHeaderOrFooter = owner.isLeadingItem(position) || owner.isTrailingItem(position);
        // Headers and footers take the whole row. With 3 columns they get 3 spans, and every inner
        // item gets 1.
        return includesHeaderOrFooter ? manager.getSpanCount() : 1;
    }
}
