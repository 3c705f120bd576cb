/*
 * Binds a list of items to RecyclerView rows that all inflate the same layout; subclasses only
 * fill a RecyclerHolder in convert. setData and addData change the adapter's list in place and
 * then call a full notifyDataSetChanged.
 */
package com.android.lib.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 列表适配器基类: one item layout, rows bound in convert.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {

    private Context context;

    private List<T> list;

    private int itemLayoutRes;

    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutRes) {
        this.context = context;
        // A null list becomes a new empty one; a non-null list is kept as is, so the caller's own
        // list is what setData clears.
        this.list = list == null ? new ArrayList<T>() : list;
        this.itemLayoutRes = itemLayoutRes;
    }

    public abstract void convert(RecyclerHolder holder, T item, int position);

    public Context getContext() {
        return context;
    }

    public List<T> getList() {
        return list;
    }

    public void setData(List<T> data) {
        list.clear();
        addData(data);
    }

    public void addData(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        // This notifies even when data is null, so setData(null) leaves the list empty and clears
        // the rows.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(itemLayoutRes, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        convert(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
