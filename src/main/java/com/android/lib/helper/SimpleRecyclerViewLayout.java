/*
 * Base RecyclerViewLayout that inflates the shared refresh-and-list layout into a container view
 * and finds both views there. Subclasses supply onRefresh and onLoadMore.
 */
package com.android.lib.helper;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.lib.R;
import com.android.lib.widget.recyclerview.WrapRecyclerView;

public abstract class SimpleRecyclerViewLayout implements RecyclerViewLayout {

    private View mView;

    public SimpleRecyclerViewLayout(@NonNull Activity context, @IdRes int layoutId) {
        // inflate with a root attaches the layout and returns that root, so mView is the
        // container; each getter repeats its findViewById lookup inside it.
        mView = LayoutInflater.from(context).inflate(R.layout.include_recycler_layout, (ViewGroup) context.findViewById(layoutId));
    }

    public SimpleRecyclerViewLayout(@NonNull Fragment fragment, @IdRes int layoutId) {
        // fragment.getView() is null before onCreateView returns, so build this once the
        // fragment's view exists.
        mView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.include_recycler_layout, (ViewGroup) fragment.getView().findViewById(layoutId));
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return (SwipeRefreshLayout) mView.findViewById(R.id.refresh_layout);
    }

    @Override
    public WrapRecyclerView getRecyclerView() {
        return (WrapRecyclerView) mView.findViewById(R.id.recycler_view);
    }

}
