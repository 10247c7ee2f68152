/*
 * Observer registered on an inner adapter; it forwards each change to the HeaderFooterAdapter,
 * adding the header count to every position so that changes land on the right rows of the combined
 * list. A full data change is passed on without any shift.
 */
package net.talrolor;

import android.support.v7.widget.RecyclerView;

/**
 * Hands the wrapped adapter's notifications on to the list, its positions shifted past the headers.
 */
public class WrappedAdapterObserver extends RecyclerView.AdapterDataObserver {
    final HeaderFooterAdapter adapter;

    public WrappedAdapterObserver(HeaderFooterAdapter owner) {
        adapter = owner;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // Example: with 2 headers, a change at inner positions 3 to 4 is reported at outer
        // positions 5 to 6.
        adapter.notifyItemRangeChanged(positionStart + adapter.getHeaderCount(), itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart + adapter.getHeaderCount(), itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart + adapter.getHeaderCount(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        adapter.notifyItemMoved(fromPosition + adapter.getHeaderCount(), toPosition + adapter.getHeaderCount());
    }
}
