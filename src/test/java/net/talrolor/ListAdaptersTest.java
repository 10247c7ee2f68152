/*
 * Tests HeaderFooterAdapter and VideoListAdapter inside a real RecyclerView, measured and laid out
 * at 320 by 2000 so the test can read rows back with getChildAt. Inner is a three-item adapter
 * that records every position it binds and every click it receives into the shared events list, so
 * the tests can see which positions the wrapping adapters forward. show sets the layout manager
 * and adapter and then runs one layout pass; layout can be called again to apply later changes.
 */
package net.talrolor;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final RecyclerView list = new RecyclerView(app);
    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty list
     * and a new RecyclerView.
     */
    private final List<Integer> events = new ArrayList<>();

    class Inner extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnVideoItemClickListener {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HeaderFooterViewHolder(null, new View(app));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Records the position as the wrapper passes it, so header rows must not shift these
            // values.
            events.add(position);
        }

        @Override
        public int getItemCount() {
            // Always three items, so header and footer positions in the tests follow from this
            // count.
            return 3;
        }

        @Override
        public void onItemClick(int position, View view) {
            events.add(position);
        }
    }

    private void show(RecyclerView.LayoutManager manager, RecyclerView.Adapter adapter) {
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        layout();
    }

    private void layout() {
        // An exact and generous height lets every row be laid out in one pass.
        list.measure(makeMeasureSpec(320, EXACTLY), makeMeasureSpec(2000, EXACTLY));
        list.layout(0, 0, 320, 2000);
    }

    @Test
    public void headerFooterAdapterWrapsItemsInAGrid() {
        HeaderFooterItem header = new HeaderFooterItem();
        header.view = new View(app);
        header.type = 1;
        // One header of type 1 is given up front.
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(new Inner(), new ArrayList<>(Arrays.asList(header)), null);
        View footer = new View(app);
        adapter.addFooter(new View(app));
        // The second footer's view is kept so it can be found in the last row.
        adapter.addFooter(footer);
        GridLayoutManager grid = new GridLayoutManager(app, 3);
        list.setLayoutManager(grid);
        // The grid is set on the list first because configureSpanSize is handed the list, not the
        // manager; show then sets the same grid again.
        adapter.configureSpanSize(list);
        show(grid, adapter);

        assertSame(header.view, list.getChildAt(0));
        assertSame(footer, list.getChildAt(5));
        // Inner sees positions 0 to 2, not the adapter positions 1 to 3.
        assertEquals(Arrays.asList(0, 1, 2), events);
        // Row 0 is the header with type 1 and full span 3; rows 1 to 3 are items with type 0 that
        // share one row of three; rows 4 and 5 are footers with their own types 2 and 3 and full
        // span.
        int[] types = {1, 0, 0, 0, 2, 3};
        int[] spans = {3, 1, 1, 1, 3, 3};
        for (int i = 0; i < 6; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
            assertEquals(spans[i], grid.getSpanSizeLookup().getSpanSize(i));
        }
        try {
            // A null footer must be rejected with IllegalArgumentException carrying
            // Constants.FOOTER_NULL_ERROR.
            adapter.addFooter(null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(Constants.FOOTER_NULL_ERROR, e.getMessage());
        }
    }

    @Test
    public void remainingFooterShowsItsViewAfterAnotherIsRemoved() {
        // Single-argument constructor, so no headers and the three items take positions 0 to 2.
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(new Inner());
        View first = new View(app);
        View second = new View(app);
        adapter.addFooter(first);
        adapter.addFooter(second);
        // Removing a footer that is present reports true; the remaining footer then sits at
        // position 3 and has to show its own view, not the removed one.
        assertTrue(adapter.removeFooter(first));
        show(new LinearLayoutManager(app), adapter);
        assertSame(second, list.getChildAt(3));
    }

    @Test
    public void footerAfterTwoHeadersShowsItsOwnView() {
        List<HeaderFooterItem> headers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            HeaderFooterItem header = new HeaderFooterItem();
            header.view = new View(app);
            // Headers get types 1 and 2.
            header.type = i + 1;
            headers.add(header);
        }
        HeaderFooterAdapter adapter = new HeaderFooterAdapter(new Inner(), headers, null);
        View footer = new View(app);
        adapter.addFooter(footer);
        show(new LinearLayoutManager(app), adapter);
        assertSame(headers.get(0).view, list.getChildAt(0));
        assertSame(headers.get(1).view, list.getChildAt(1));
        assertEquals(Arrays.asList(0, 1, 2), events);
        // Two headers plus three items put the footer at position 5.
        assertSame(footer, list.getChildAt(5));
    }

    @Test
    public void wrappedAdapterChangeRebindsItsRowPastTheHeader() {
        HeaderFooterItem header = new HeaderFooterItem();
        header.view = new View(app);
        header.type = 1;
        Inner inner = new Inner();
        show(new LinearLayoutManager(app), new HeaderFooterAdapter(inner, new ArrayList<>(Arrays.asList(header)), null));
        // Clears the binds from the first layout so only the rebind caused by the change is
        // counted.
        events.clear();
        // Changes inner position 0; the wrapper must rebind its row at position 1, behind the
        // header, and pass 0 back to Inner.
        inner.notifyItemChanged(0);
        layout();
        assertEquals(Arrays.asList(0), events);
        assertSame(header.view, list.getChildAt(0));
    }

    @Test
    public void videoListShowsPanelRowAtOneWhileReady() {
        // Loads the "video_list" panel first so it is ready when the list binds.
        PanelManager.getInstance(app).load(app, "video_list", null);
        VideoListAdapter adapter = new VideoListAdapter(app);
        adapter.setVideos(Arrays.asList(new VideoItem(1, "a", "First", null, 0),
                new VideoItem(2, "b", "Second", null, 0), new VideoItem(3, "c", "Third", null, 0)));
        adapter.setItemClickListener(new Inner());
        show(new LinearLayoutManager(app), adapter);

        // The panel row is expected at position 1, so the second video moves down to position 2
        // and the third to position 3.
        View panelRow = list.getChildAt(1);
        assertEquals(View.VISIBLE, panelRow.findViewById(R.id.panel_layout).getVisibility());
        assertEquals("Second", ((TextView) list.getChildAt(2).findViewById(R.id.title_text)).getText().toString());
        // The divider is gone on the last row.
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.divider_layout).getVisibility());

        list.getChildAt(2).performClick();
        // Clicking the "Second" row reports video index 1 to the listener, not its row position 2.
        assertEquals(Arrays.asList(1), events);
        // Clicking the panel row opens a dialog and leaves the panel no longer ready.
        panelRow.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PanelManager.getInstance(app).isReady("video_list"));
        // Binding the panel row again directly shows the state that a rebind would produce: a
        // hidden panel layout.
        adapter.onBindViewHolder(list.getChildViewHolder(panelRow), 1);
        assertEquals(View.GONE, panelRow.findViewById(R.id.panel_layout).getVisibility());
    }
}
