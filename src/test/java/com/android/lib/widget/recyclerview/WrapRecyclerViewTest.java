/*
 * Hosts a WrapRecyclerView in a Robolectric activity and drives it with a plain adapter over rows.
 * The tests check header spans in a grid, the empty view and row order through range insert, move
 * and remove events, and a load-more footer whose state the listener sets.
 */
package com.android.lib.widget.recyclerview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class WrapRecyclerViewTest {

    /**
     * Backing list that the tests change before sending the matching adapter events.
     */
    private final List<String> rows = new ArrayList<>();
    /**
     * Returned for every row, so a test picks the view type of all rows at once.
     */
    private int rowType;
    private WrapRecyclerView list;

    /** Rows of one text each, of the view type the test sets. */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty subclass is needed.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rowType;
        }
    };

    @Before
    public void host() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new WrapRecyclerView(activity);
        // Replaced by a grid in the grid test.
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * Measures and lays out at a fixed 360 by 1200 so children exist without a window pass.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 1200);
    }

    /** The texts of the shown rows, in their order. */
    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        // Uses each child index as an adapter position, which matches while positions run from 0
        // without gaps.
        for (int i = 0; i < list.getChildCount(); i++)
            if (at(i) instanceof TextView)
                texts.add(((TextView) at(i)).getText().toString());
        return texts;
    }

    private View at(int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void gridGivesHeadersTheFullWidthAndRowsOfTypeOneASpan() {
        GridLayoutManager grid = new GridLayoutManager(list.getContext(), 2);
        list.setLayoutManager(grid);
        rowType = 1;
        rows.addAll(Arrays.asList("a", "b", "c"));
        list.setAdapter(adapter);
        View header = new View(list.getContext());
        // The header is added after the adapter is set.
        list.addHeaderView(header);
        layout();
        assertSame(header, at(0));
        assertEquals(Arrays.asList("a", "b", "c"), shown());
        // Position 0 is the header and takes both grid columns; a row of type 1 takes one.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
    }

    @Test
    public void rangeEventsKeepTheEmptyViewAndTheRowOrderRight() {
        list.setAdapter(adapter);
        layout();
        // With no rows the test expects one header view, the empty view.
        assertEquals(1, list.getHeaderViewsCount());
        rows.addAll(Arrays.asList("a", "b", "c"));
        adapter.notifyItemRangeInserted(0, 3);
        layout();
        // Rows arriving through a range insert remove the empty view.
        assertEquals(0, list.getHeaderViewsCount());
        assertEquals(Arrays.asList("a", "b", "c"), shown());
        // Rotating by one gives [c, a, b], the same as moving item 2 to 0.
        Collections.rotate(rows, 1);
        adapter.notifyItemMoved(2, 0);
        layout();
        assertEquals(Arrays.asList("c", "a", "b"), shown());
        rows.clear();
        adapter.notifyItemRangeRemoved(0, 3);
        layout();
        // Removing every row brings back the single empty view and the EMPTY state.
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals(WrapRecyclerView.State.EMPTY, list.getState());
    }

    @Test
    public void loadMoreFooterSetAfterTheAdapterShowsAndAStateSetByTheListenerStays() {
        rows.addAll(Arrays.asList("a", "b"));
        list.setAdapter(adapter);
        layout();
        // Set after the adapter and a first layout; the footer must still appear.
        list.setOnLoadMoreListener(new WrapRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                list.setState(WrapRecyclerView.State.END);
            }
        });
        layout();
        // Two rows at positions 0 and 1 put the footer at 2.
        assertEquals(DefaultLoadMoreView.class, at(2).getClass());
        // Calls the scroll hooks directly to start a load without a real scroll.
        list.onScrolled(0, 0);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The END set inside onLoadMore is not overwritten once the load starts.
        assertEquals(WrapRecyclerView.State.END, list.getState());
    }
}
