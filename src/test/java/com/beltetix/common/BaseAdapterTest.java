/*
 * Robolectric tests of BaseAdapter's paging. open puts a list in a new activity, attaches a
 * text-row adapter whose listener counts its calls, and opens load-and-refresh with a presenter
 * that records each page it is asked for. Each test feeds pages through onLoadMoreRequested and
 * scrolls to the load-more row with loadMoreRow, which lets the adapter ask for the next page. It
 * then checks the pages asked for, the row's text and the data size.
 */
package com.beltetix.common;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.mvp.LoadRefreshPresenter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.host.Host;

import static org.junit.Assert.assertEquals;

/** The paging rules of the list jobs: BaseAdapter's pages over the load-more row. */
@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {
    /**
     * Pages requested through getListData, in order, shared by open and the assertions.
     */
    private final List<Integer> asked = new ArrayList<>();
    private RecyclerView list;

    private BaseAdapter<String> open(int[] succeeded) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        BaseAdapter<String> adapter = new BaseAdapter<String>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convertView(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        // succeeded is a one-element array, so the lambda can add to a count that the test reads
        // afterwards.
        adapter.setListener(() -> succeeded[0]++);
        list.setAdapter(adapter);
        adapter.openLoadAndRefresh(new LoadRefreshPresenter() {
            @Override
            public void getListData(int page, int pageSize) {
                asked.add(page);
            }

            @Override
            public void release() {
            }
        }, true);
        return adapter;
    }

    private TextView loadMoreRow() {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Gives the list time to lay out and bind the last row before it is looked up.
        Host.await(() -> false, 300);
        return (TextView) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }

    @Test
    public void fullPageAsksTheNextFailureOffersRetryShortPageEnds() {
        BaseAdapter<String> adapter = open(new int[1]);
        // A first page of 10 items is full, so reaching the load-more row asks for page 2. A null
        // page after that makes the row show the failure text without asking again.
        adapter.onLoadMoreRequested(Collections.nCopies(10, "a"), 1);
        loadMoreRow();
        assertEquals(List.of(2), asked);
        adapter.onLoadMoreRequested(null, 3);
        TextView row = loadMoreRow();
        assertEquals("加载失败，点击重试", row.getText().toString());
        assertEquals(1, asked.size());
        // Tapping the failure row asks for page 2 again. A page of 3 after the page size of 10 is
        // short, so the row shows the end text, there are 10 + 3 = 13 items, and nothing more is
        // asked.
        row.performClick();
        loadMoreRow();
        assertEquals(List.of(2, 2), asked);
        assertEquals(10, adapter.getPageSize());
        adapter.onLoadMoreRequested(Collections.nCopies(3, "b"), 1);
        assertEquals("没有更多了", loadMoreRow().getText().toString());
        assertEquals(13, adapter.getData().size());
        assertEquals(2, asked.size());
    }

    @Test
    public void noMoreDataCallsTheListenerOnlyOnTheFirstPage() {
        int[] succeeded = new int[1];
        BaseAdapter<String> adapter = open(succeeded);
        // An empty first page calls the listener once. An empty page after a full one only ends
        // the list and leaves the count at 1.
        adapter.onLoadMoreRequested(Collections.emptyList(), 2);
        assertEquals(1, succeeded[0]);
        adapter.onLoadMoreRequested(Collections.nCopies(10, "a"), 1);
        loadMoreRow();
        adapter.onLoadMoreRequested(Collections.emptyList(), 2);
        assertEquals(1, succeeded[0]);
        assertEquals("没有更多了", loadMoreRow().getText().toString());
    }
}
