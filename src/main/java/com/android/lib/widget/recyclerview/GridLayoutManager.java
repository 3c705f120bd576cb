/*
 * Thin subclass of the support GridLayoutManager that only forwards the context and span count,
 * adding no behaviour.
 */
package com.android.lib.widget.recyclerview;

import android.content.Context;

/**
 * Grid manager for WrapRecyclerView.
 */
public class GridLayoutManager extends android.support.v7.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
