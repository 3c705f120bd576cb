/*
 * Thin subclass of the support LinearLayoutManager that only forwards the context, so lists lay
 * out vertically and unreversed.
 */
package com.android.lib.widget.recyclerview;

import android.content.Context;

/**
 * Vertical list manager for WrapRecyclerView.
 */
public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
