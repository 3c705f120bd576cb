/*
 * Contract giving RecyclerViewLayoutHelper the list and refresh views plus refresh and load-more
 * callbacks.
 */
package com.android.lib.helper;

import android.support.v4.widget.SwipeRefreshLayout;

import com.android.lib.widget.recyclerview.WrapRecyclerView;

public interface RecyclerViewLayout {

    WrapRecyclerView getRecyclerView();

    SwipeRefreshLayout getRefreshLayout();

    void onRefresh();

    void onLoadMore();

}
