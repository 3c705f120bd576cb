package com.android.lib.widget.recyclerview;

import android.view.View;

/**
 * A header or footer view of WrapRecyclerView with its type; sorted by type, normal items first.
 */
class WrapRecyclerItem implements Comparable<WrapRecyclerItem> {

    private View view;

    private int type;

    WrapRecyclerItem(View view, int type) {
        this.view = view;
        this.type = type;
    }

    View getView() {
        return view;
    }

    int getType() {
        return type;
    }

    @Override
    public int compareTo(WrapRecyclerItem another) {
        return type < another.type ? -1 : (type == another.type ? 0 : 1);
    }
}
