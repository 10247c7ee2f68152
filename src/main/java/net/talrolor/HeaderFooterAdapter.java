package net.talrolor;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an existing adapter and adds header and footer views around its items.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter {

    private final List<HeaderFooterItem> defaultHeaders = new ArrayList<>();
    private final List<HeaderFooterItem> defaultFooters = new ArrayList<>();
    private final RecyclerView.Adapter innerAdapter;
    private final List<HeaderFooterItem> headers;
    private final List<HeaderFooterItem> footers;
    private final WrappedAdapterObserver innerObserver = new WrappedAdapterObserver(this);

    /**
     * Set by configureSpanSize when the list uses a StaggeredGridLayoutManager.
     */
    private boolean staggered;

    /**
     * Null lists become private empty lists. Non-null lists are stored as given, so adding or
     * removing footers also changes the caller's list.
     */
    public HeaderFooterAdapter(RecyclerView.Adapter adapter, List<HeaderFooterItem> headers, List<HeaderFooterItem> footers) {
        this.innerAdapter = adapter;

        // If no header or footer was supplied, use a default empty list
        if (headers == null) {
            this.headers = defaultHeaders;
        } else {
            this.headers = headers;
        }

        if (footers == null) {
            this.footers = defaultFooters;
        } else {
            this.footers = footers;
        }
    }

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        this(adapter, null, null);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderType(viewType)) {
            int index = Math.abs(viewType - 1); // The indexes are increased by one to reserve the 0 type
            return wrapInHolder(headers.get(index).view);
        } else if (isFooterType(viewType)) {
            int index = Math.abs(viewType - headers.size() - 1); // Footer types follow the 0 type and the header types
            return wrapInHolder(footers.get(index).view);
        } else {
            // Any other type belongs to the wrapped adapter.
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only positions of the inner adapter are bound, shifted past the headers
        if (position >= getHeaderCount() && position < getHeaderCount() + innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers and 5 inner items: positions 0-1 are headers, 2-6 are inner items
        // 0-4, and position 8 is footer 1.
        if (isLeadingItem(position)) {
            return headers.get(position).type;
        } else if (isTrailingItem(position)) {
            return footers.get(position - innerAdapter.getItemCount() - getHeaderCount()).type;
        } else {
            return innerAdapter.getItemViewType(position - getHeaderCount());
        }
    }

    @Override
    public int getItemCount() {
        return getFooterCount() + getHeaderCount() + innerAdapter.getItemCount();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    /**
     * Checks if the item at the passed position is a header.
     *
     * @param position The position to check
     * @return True if the position lies within the headers
     */
    /* default */ boolean isLeadingItem(int position) {
        return position < headers.size();
    }

    /* default */ boolean isTrailingItem(int position) {
        return position >= headers.size() + innerAdapter.getItemCount();
    }

    /**
     * Removes a footer from the adapter
     *
     * @param footer The view to remove.
     * @return True if the view existed and was removed.
     */
    public boolean removeFooter(View footer) {
        // Footers are matched by identity (==), not by equals.
        for (int i = 0; i < footers.size(); ++i) {
            if (footers.get(i).view == footer) {
                footers.remove(i);
                // Footer i carries type headers.size()+1+i, so the later footers take their new types.
                for (int j = i; j < footers.size(); ++j) {
                    footers.get(j).type = headers.size() + 1 + j;
                }
                notifyDataSetChanged();
                return true;
            }
        }

        return false;
    }

    /**
     * Add a footer to the bottom of the footer view
     *
     * @param footer The view to add.
     */
    public void addFooter(View footer) {
        if (footer != null) {
            final HeaderFooterItem item = new HeaderFooterItem();
            item.view = footer;
            // The type is taken before the add, so the first footer follows the last header type.
            item.type = headers.size() + 1 + footers.size();

            footers.add(item);
            notifyDataSetChanged();
        } else {
            // A null view is rejected with IllegalArgumentException.
            throw new IllegalArgumentException(Constants.FOOTER_NULL_ERROR);
        }
    }

    /**
     * Check if the recycler view already includes the passed view
     *
     * @param view The view to check.
     * @return True if the view is contained in the recycler view
     */
    public boolean containsFooter(View view) {
        for (int i = 0; i < footers.size(); ++i) {
            if (footers.get(i).view == view) {
                return true;
            }
        }
        return false;
    }

    private boolean isHeaderType(int viewType) {
        return viewType >= 1 && viewType < headers.size() + 1;
    }

    private boolean isFooterType(int viewType) {
        return viewType >= headers.size() + 1 && viewType < headers.size() + 1 + footers.size();
    }

    private ViewHolder wrapInHolder(View view) {
        // In a staggered grid, full span makes the header or footer cover every column. Otherwise
        // it fills the width and wraps its height.
        if (staggered) {
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
        } else {
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        return new HeaderFooterViewHolder(this, view);
    }

    /**
     * Call this to add a span size lookup to the recycler view's layout manager
     *
     * @param parent The recycler view to style
     */
    public void configureSpanSize(RecyclerView parent) {
        // Call this once the layout manager is set and before holders are created, since
        // wrapInHolder reads the staggered flag.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
            lm.setSpanSizeLookup(new GridSpanSizeLookup(this, lm));
        }

        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            staggered = true;
        }
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // While this adapter is observed, the wrapped adapter's own change notifications reach
        // the RecyclerView through innerObserver, shifted past the headers.
        if (!hasObservers()) {
            innerAdapter.registerAdapterDataObserver(innerObserver);
        }
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        if (!hasObservers()) {
            innerAdapter.unregisterAdapterDataObserver(innerObserver);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Attach and detach are forwarded so the wrapped adapter sees the same lifecycle.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}
