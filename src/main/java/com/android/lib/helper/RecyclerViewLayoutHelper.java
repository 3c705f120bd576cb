/*
 * Connects a RecyclerViewLayout's pull-to-refresh and load-more events to its onRefresh and
 * onLoadMore callbacks, and tracks the page number for paged loading. The layout starts a request,
 * asks getRequestPage which page to fetch, then reports the outcome through onLoadComplete. The
 * page number moves only on success.
 */
package com.android.lib.helper;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.android.lib.R;
import com.android.lib.app.BaseApp;
import com.android.lib.widget.recyclerview.WrapRecyclerView;

public class RecyclerViewLayoutHelper {

    private RecyclerViewLayout recyclerViewLayout;

    private SwipeRefreshLayout swipeRefreshLayout;

    private WrapRecyclerView wrapRecyclerView;

    /**
     * Last page loaded successfully; a successful refresh resets it to 1 and each successful
     * load-more adds 1.
     */
    private int currentPage = 1;

    public RecyclerViewLayoutHelper(RecyclerViewLayout recyclerViewLayout) {
        if (recyclerViewLayout == null) {
            throw new RuntimeException("the RecyclerViewLayout can't be null");
        } else {
            init(recyclerViewLayout);
        }
    }

    private void init(RecyclerViewLayout recyclerViewLayout) {

        this.recyclerViewLayout = recyclerViewLayout;

        wrapRecyclerView = this.recyclerViewLayout.getRecyclerView();

        swipeRefreshLayout = this.recyclerViewLayout.getRefreshLayout();
        // Reads the accent color through BaseApp, so an activity must already be pushed when this
        // helper is built.
        swipeRefreshLayout.setColorSchemeColors(BaseApp.getThemeColor(R.attr.colorAccent));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RecyclerViewLayoutHelper.this.recyclerViewLayout.onRefresh();
            }
        });

        wrapRecyclerView.setOnLoadMoreListener(new WrapRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                RecyclerViewLayoutHelper.this.recyclerViewLayout.onLoadMore();
            }
        });

    }

    public RecyclerView.Adapter getAdapter() {
        return wrapRecyclerView.getAdapter();
    }

    public void autoRefresh() {

        if (wrapRecyclerView.getAdapter() != null) {
            wrapRecyclerView.scrollToPosition(0);
        }

        // Posted so it runs after the view is attached; setRefreshing(true) does not fire the
        // refresh listener, so onRefresh is called directly.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                recyclerViewLayout.onRefresh();
            }
        });

    }

    public void onRefreshComplete(boolean succeed) {
        if (succeed) {
            currentPage = 1;
        }
        // The spinner stops whether or not the refresh succeeded.
        swipeRefreshLayout.setRefreshing(false);
    }

    public void onLoadMoreComplete(boolean succeed) {
        if (succeed) {
            currentPage = currentPage + 1;
        }
    }

    public void onLoadComplete(boolean isRefresh, boolean succeed) {
        if (isRefresh) {
            onRefreshComplete(succeed);
        } else {
            onLoadMoreComplete(succeed);
        }
    }

    public void onEnd() {
        wrapRecyclerView.setState(WrapRecyclerView.State.END);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getRequestPage(boolean isRefresh) {
        // E.g. after a refresh and two successful load-mores currentPage is 3, so a load-more asks
        // for page 4 while a refresh asks for page 1.
        return isRefresh ? 1 : (currentPage + 1);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public WrapRecyclerView getWrapRecyclerView() {
        return wrapRecyclerView;
    }

}
