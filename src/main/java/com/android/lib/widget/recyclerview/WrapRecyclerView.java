/*
 * Wraps the caller's adapter in an inner adapter that places header views before its items and
 * footer views after them. An empty-page view joins the headers and a load-more view joins the
 * footers, each as a special item. setAdapter and the data observer use the inner item count to
 * decide whether the empty view is in the list, and every full change resets the load-more state.
 * Scrolling records the last visible position. When scrolling stops on the last item in NORMAL
 * state with a listener set, the state moves to LOADING and the listener is called, and the caller
 * ends loading through setState.
 */
package com.android.lib.widget.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.lib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * 1、如果空则调用addEmptyView
 * 2、如果adapter非空则调用removeEmptyView
 * 3、在loadmore中根据不同的情况setstate
 */

public class WrapRecyclerView extends RecyclerView {
    /**
     * 用于添加Header类型
     */
    private static final int NORMAL_ITEM = 0;
    /**
     * 用于添加加载更多
     */
    private static final int SPECIAL_ITEM = 1;
    /**
     * 用于添加headview集合
     */
    private ArrayList<WrapRecyclerItem> headerViewList = new ArrayList<>();
    /**
     * 用于添加foot view集合
     */
    private ArrayList<WrapRecyclerItem> footerViewList = new ArrayList<>();
    /**
     * 包装后的adapter
     */
    private WrapRecyclerAdapter wrapRecyclerAdapter;
    /**
     * 用户设置的adapter
     */
    private Adapter<ViewHolder> innerAdapter;
    /**
     * 判断当前滚动情况
     */
    private int lastVisibleItemPosition;
    /**
     * 对于StaggeredGridLayoutManager 三种情况处理
     */
    private int[] lastPositions;
    /**
     * 加载更多的监听器
     */
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Load-more state; it starts at NORMAL, and once it is NONE only EMPTY is accepted (see
     * setState).
     */
    private State state = State.NORMAL;
    /**
     * 添加加载更多的view
     */
    private WrapRecyclerItem loadMoreViewItem;
    /**
     * The empty-page view, kept as a SPECIAL_ITEM; it enters headerViewList only when the state is
     * set to EMPTY, and leaves it when the adapter has items or the view is cleared.
     */
    private WrapRecyclerItem emptyViewItem;

    /**
     * Every constructor runs init, so the default empty view is set whether the view is built in
     * code or inflated.
     */
    public WrapRecyclerView(Context context) {
        super(context);
        init();
    }


    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * This runs after the field initializers, so both lists already exist; the default empty view
     * is only stored here and appears once the state becomes EMPTY.
     */
    private void init() {
        setState(State.NORMAL);
        setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null));
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    /**
     * 设置监听器，当监听器为空时，移除加载更多的item，否则添加;
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        // The default footer is inflated only if no load-more view is set yet, and the cast needs
        // that layout's root to be a DefaultLoadMoreView. A null listener takes the footer out of
        // the list but keeps loadMoreViewItem.
        this.onLoadMoreListener = onLoadMoreListener;
        if (onLoadMoreListener == null)
            removeLoadMoreView();
        else if (loadMoreViewItem == null)
            setLoadMoreView((DefaultLoadMoreView) LayoutInflater.from(getContext()).inflate(R.layout.layout_load_more, null));
        // The wrapper exists only after setAdapter; changes made before then are counted when it
        // is created.
        if (wrapRecyclerAdapter != null)
            wrapRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 添加header view
     */
    public void addHeaderView(View view) {
        WrapRecyclerItem wrapRecyclerItem = new WrapRecyclerItem(view, NORMAL_ITEM);
        headerViewList.add(wrapRecyclerItem);
        // The list is re-sorted by WrapRecyclerItem's ordering after each add, together with the
        // empty view when it is present.
        Collections.sort(headerViewList);
        if (wrapRecyclerAdapter != null)
            wrapRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 添加foot view
     */
    public void addFooterView(View view) {
        WrapRecyclerItem wrapRecyclerItem = new WrapRecyclerItem(view, NORMAL_ITEM);
        footerViewList.add(wrapRecyclerItem);
        // Footers share this list with the load-more view, so the sort decides where that view
        // falls among them.
        Collections.sort(footerViewList);
        if (wrapRecyclerAdapter != null)
            wrapRecyclerAdapter.notifyDataSetChanged();
    }


    /**
     * 设置空页面
     */
    public void setEmptyView(View emptyView) {
        // This only stores the view, with no notify; it enters the list the next time the state is
        // set to EMPTY, and a null view takes out any empty view already shown.
        if (emptyView != null) {
            emptyViewItem = new WrapRecyclerItem(emptyView, SPECIAL_ITEM);
        } else {
            removeEmptyView();
            emptyViewItem = null;
        }
    }

    /**
     * Removing first keeps at most one SPECIAL_ITEM in the headers, so repeated EMPTY states never
     * stack empty views.
     */
    private void addEmptyView() {
        removeEmptyView();
        if (emptyViewItem != null) {
            headerViewList.add(emptyViewItem);
            Collections.sort(headerViewList);
        }
    }

    /**
     * Only the empty view is ever added to the headers as SPECIAL_ITEM, so this drops just that
     * entry; the iterator's remove avoids ConcurrentModificationException.
     */
    private void removeEmptyView() {
        Iterator<WrapRecyclerItem> iterator = headerViewList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getType() == SPECIAL_ITEM) {
                iterator.remove();
            }
        }
    }

    /**
     * The new view goes into the footer list at once, whatever the listener or state; null takes
     * it out and forgets it.
     */
    public void setLoadMoreView(LoadMoreView loadMoreView) {
        if (loadMoreView != null) {
            loadMoreViewItem = new WrapRecyclerItem(loadMoreView, SPECIAL_ITEM);
            addLoadMoreView();
        } else {
            removeLoadMoreView();
            loadMoreViewItem = null;
        }
        if (wrapRecyclerAdapter != null)
            wrapRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 添加加载更多的view
     */
    private void addLoadMoreView() {
        // Removing first keeps a single load-more entry when the view is replaced.
        removeLoadMoreView();
        if (loadMoreViewItem != null) {
            footerViewList.add(loadMoreViewItem);
            Collections.sort(footerViewList);
        }
    }

    /**
     * 移除加载更多的view
     */
    private void removeLoadMoreView() {
        // In the footers only the load-more view is SPECIAL_ITEM, so this removes that entry if it
        // is present.
        Iterator<WrapRecyclerItem> iterator = footerViewList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getType() == SPECIAL_ITEM) {
                iterator.remove();
            }
        }
    }

    /**
     * 获取header view个数
     */
    public int getHeaderViewsCount() {
        // This includes the empty view while it is shown, which shifts every inner item down by
        // one position.
        return headerViewList.size();
    }

    /**
     * 获取footer view的个数
     */
    public int getFooterViewsCount() {
        // This includes the load-more view while it is in the list.
        return footerViewList.size();
    }

    /**
     * 是否为头部的view
     */
    public boolean isHeader(int position) {
        // A header at position p has view type 1073741823 + p, so a type in [1073741823,
        // 1073741823 + header count) marks a header; the wrapper must exist, so setAdapter has to
        // have run.
        int headerViewsCount = getHeaderViewsCount();
        int viewType = wrapRecyclerAdapter.getItemViewType(position);
        return viewType >= 1073741823 && viewType < headerViewsCount + 1073741823;
    }

    /**
     * 是否为底部view
     */
    public boolean isFooter(int position) {
        // Footer types start at 1073741823 + header count + inner count. With 2 headers and 5
        // items, position 7 has type 1073741830, which meets that bound.
        int viewType = wrapRecyclerAdapter.getItemViewType(position);
        int innerCount = innerAdapter.getItemCount();
        int headerViewsCount = getHeaderViewsCount();
        return viewType >= innerCount + headerViewsCount + 1073741823;
    }


    /**
     * 首先对三种layoutmanager做一个判断，取得最后一个item位置，以便在onscroll状态改变时做出对应刷新策略
     */
    @Override
    public void onScrolled(int dx, int dy) {
        // This only records the last visible position for onScrollStateChanged; the position
        // counts headers and footers, because the layout manager sees the wrapper.
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null)
            throw new RuntimeException("the layoutManager can't be null");
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch.
        if (layoutManager instanceof LinearLayoutManager)
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // The array is sized to the span count once, on first use, and reused on later
            // scrolls.
            if (lastPositions == null)
                lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            // Each span ends at its own position, so the largest one is the last visible item.
            lastVisibleItemPosition = findMax(lastPositions);
        } else
            throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
    }

    /**
     * Load-more triggers only when scrolling has stopped, at least one child is laid out, and the
     * last visible position reaches the final wrapper item, which is the footer when one is shown.
     * Example: 12 wrapper items and a last visible position of 11 gives 11 >= 11.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        if (visibleItemCount > 0
                && state == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItemPosition >= totalItemCount - 1) {
            onEnd();
        }
    }

    /**
     * 调用之后的状态处理
     */
    private void onEnd() {
        // Only NORMAL starts a load, so LOADING, END, EMPTY and NONE block repeats until the
        // caller or a full data change sets NORMAL again.
        if (this.state == State.NORMAL && onLoadMoreListener != null) {
            // The state becomes LOADING before the listener runs, so a state set synchronously
            // inside onLoadMore is kept.
            setState(State.LOADING);
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * 返回当前loadMore状态
     */
    public State getState() {
        return state;
    }

    /**
     * The state drives only the load-more view, and no notify is sent; the empty view that EMPTY
     * adds shows on the next notify, such as the one the data observer sends.
     */
    public void setState(State state) {
        // 如果状态是None，则只有空页面可以设置状态
        if (this.state != State.NONE || state == State.EMPTY) {
            // From NONE only EMPTY gets through, and after EMPTY every state is accepted again, so
            // NONE lasts until the list is next empty.
            this.state = state;
            switch (state) {
                case EMPTY:
                    addEmptyView();
                    if (loadMoreViewItem != null) {
                        LoadMoreView loadMoreView = (LoadMoreView) loadMoreViewItem.getView();
                        // The default footer's onNormal hides it, so no footer shows under the
                        // empty page.
                        loadMoreView.onNormal();
                    }
                    break;
                case NORMAL:
                    if (loadMoreViewItem != null) {
                        LoadMoreView loadMoreView = (LoadMoreView) loadMoreViewItem.getView();
                        loadMoreView.onNormal();
                    }
                    break;
                case LOADING:
                    if (loadMoreViewItem != null) {
                        LoadMoreView loadMoreView = (LoadMoreView) loadMoreViewItem.getView();
                        loadMoreView.onLoadMore();
                    }
                    break;
                case END:
                    if (loadMoreViewItem != null) {
                        LoadMoreView loadMoreView = (LoadMoreView) loadMoreViewItem.getView();
                        // An END on an empty inner list calls onNormal, not onEnd, which hides the
                        // default footer instead of showing the all-loaded text; this reads
                        // innerAdapter, so setAdapter must have run.
                        if (innerAdapter.getItemCount() == 0)
                            loadMoreView.onNormal();
                        else
                            loadMoreView.onEnd();
                    }
                    break;
                case NONE:
                    // NONE drops the footer from the list and clears the listener, so onEnd stops
                    // calling it; loadMoreViewItem itself is kept.
                    removeLoadMoreView();
                    onLoadMoreListener = null;
                    break;
            }
        }
    }

    @Override
    public void setLayoutManager(final LayoutManager layoutManager) {
        // 对网格布局设置宽度大小
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(
                    new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Header and footer positions, the empty and load-more views included,
                            // take the full span count, and inner items take one span. This
                            // replaces any lookup set on the manager earlier, and isHeader and
                            // isFooter need the wrapper from setAdapter.
                            return isHeader(position) || isFooter(position) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                        }
                    });
        }
        super.setLayoutManager(layoutManager);
    }

    /**
     * Each call builds a new wrapper around the given adapter, whose item count is read at once,
     * and the observer moves from the old inner adapter to the new one.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (innerAdapter != null)
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        innerAdapter = adapter;
        // The empty view is added or removed before the wrapper is created, so the wrapper's first
        // count already includes it.
        if (innerAdapter.getItemCount() == 0)
            setState(State.EMPTY);
        else {
            removeEmptyView();
            setState(State.NORMAL);
        }
        // RecyclerView.Adapter throws IllegalStateException when the same observer is registered
        // twice; that case is logged and ignored.
        try {
            innerAdapter.registerAdapterDataObserver(dataObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        wrapRecyclerAdapter = new WrapRecyclerAdapter();
        // The RecyclerView itself sees only the wrapper, while getAdapter returns the caller's
        // adapter.
        super.setAdapter(wrapRecyclerAdapter);
    }

    @Override
    public Adapter getAdapter() {
        // Callers get back their own adapter, not the wrapper, but the positions the RecyclerView
        // reports for holders still count the headers.
        return innerAdapter;
    }

    /**
     * Splits wrapper positions into three bands: headers [0, h), inner items [h, h + n) and
     * footers [h + n, h + n + f). Example: 1 header, 3 items and 1 footer give 5 positions, with
     * inner item 0 at position 1.
     */
    private class WrapRecyclerAdapter extends Adapter<RecyclerView.ViewHolder> {

        /**
         * Holder for fixed header and footer views, the load-more view included; here it shadows
         * RecyclerView.ViewHolder, and onViewAttachedToWindow widens it to the full row.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holder used only for SPECIAL_ITEM headers, that is, the empty view; on attach it is
         * sized to fill the RecyclerView.
         */
        class EmptyViewHolder extends RecyclerView.ViewHolder {

            public EmptyViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            int headerViewsCount = getHeaderViewsCount();
            int innerCount = innerAdapter.getItemCount();

            RecyclerView.ViewHolder holder;

            // A header type indexes headerViewList directly: type 1073741825 selects index 2.
            if (viewType >= 1073741823 && viewType < headerViewsCount + 1073741823) {
                View view = headerViewList.get(viewType - 1073741823).getView();
                int type = headerViewList.get(viewType - 1073741823).getType();
                if (type == NORMAL_ITEM)
                    holder = new ViewHolder(view);
                else
                    holder = new EmptyViewHolder(view);
            } else if (viewType >= innerCount + headerViewsCount + 1073741823) {
                // The footer index is the type minus the offset and the header and inner counts,
                // so with 2 headers and 5 items, type 1073741830 is footer 0; every footer gets
                // the plain ViewHolder.
                holder = new ViewHolder(footerViewList.get(viewType - innerCount - headerViewsCount - 1073741823).getView());
            } else {
                // Every other type belongs to the inner adapter; an inner type at or above
                // 1073741823 could be read as a header or footer type.
                holder = innerAdapter.onCreateViewHolder(parent, viewType);
            }

            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int headerViewsCount = getHeaderViewsCount();
            // Only inner positions are bound, shifted back by the header count; header and footer
            // views are shown as they are.
            if (position >= headerViewsCount && position < innerAdapter.getItemCount() + headerViewsCount)
                innerAdapter.onBindViewHolder(holder, position - headerViewsCount);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // StaggeredGridLayoutManager.LayoutParams is itself a RecyclerView LayoutParams, the
            // LayoutParams below, so it has to be tested first; holders from the inner adapter
            // match none of these branches.
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams
                    && holder instanceof ViewHolder) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                // In a staggered grid each header and footer spans all columns.
                p.setFullSpan(true);
            } else if (lp != null
                    && lp instanceof LayoutParams
                    && holder instanceof ViewHolder) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                holder.itemView.setLayoutParams(lp);
            } else if (lp != null
                    && lp instanceof LayoutParams
                    && holder instanceof EmptyViewHolder) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The empty view takes the RecyclerView's measured height so it fills the visible
                // area; before the first measure that height is 0.
                lp.height = getMeasuredHeight();
                holder.itemView.setLayoutParams(lp);
            }
        }

        @Override
        public int getItemCount() {
            // The counts include the empty view and the load-more view while they are in their
            // lists.
            return getHeaderViewsCount() + getFooterViewsCount() + innerAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            int innerCount = innerAdapter.getItemCount();
            int headerViewsCount = getHeaderViewsCount();
            // Outside the inner band the type is unique to each position, so each header and
            // footer view gets its own holder type.
            if (headerViewsCount <= position && position < headerViewsCount + innerCount)
                return innerAdapter.getItemViewType(position - headerViewsCount);
            else
                return 1073741823 + position;
        }
    }

    /**
     * Forwards inner changes to the wrapper shifted by the header count, and recomputes the empty
     * state when the list becomes empty or stops being empty.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // A full change resets the state to NORMAL or EMPTY, overriding LOADING or END, so an
            // END set before the notify is lost. NONE stays unless the list is empty.
            if (innerAdapter.getItemCount() == 0)
                setState(State.EMPTY);
            else {
                removeEmptyView();
                setState(State.NORMAL);
            }
            wrapRecyclerAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            // Positions shift by the header count, so inner position 0 is wrapper position h.
            wrapRecyclerAdapter.notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Example: inserting 3 items into an empty list gives 3 == 3, so the empty view is
            // dropped and everything is redrawn.
            super.onItemRangeInserted(positionStart, itemCount);
            // The first items replace the empty view, so the empty state is recomputed as a whole.
            if (innerAdapter.getItemCount() == itemCount)
                onChanged();
            else
                wrapRecyclerAdapter.notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Example: removing the last 2 of 2 items leaves a count of 0, so the empty view comes
            // back through onChanged.
            super.onItemRangeRemoved(positionStart, itemCount);
            // Removing the last items brings the empty view back.
            if (innerAdapter.getItemCount() == 0)
                onChanged();
            else
                wrapRecyclerAdapter.notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            int headerViewsCount = getHeaderViewsCount();
            // Only the two positions are forwarded, since Adapter.notifyItemMoved moves a single
            // item.
            wrapRecyclerAdapter.notifyItemMoved(fromPosition + headerViewsCount, toPosition + headerViewsCount);
        }
    };

    /**
     * 找到此数组中的最大值。
     * 按照存储下标的位置存储每个item在StaggeredGridLayoutManager中的位置。
     */
    private int findMax(int[] lastPositions) {
        // This starts from the first span's value, so the array needs at least one entry; {3, 7,
        // 5} gives 7.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * 状态设置
     */
    public enum State {
        /**
         * 空页面
         */
        EMPTY,
        /**
         * 正常
         */
        NORMAL,
        /**
         * 加载中
         */
        LOADING,
        /**
         * 全部加载完
         */
        END,
        /**
         * 不需要加载动画
         */
        NONE
    }

    /**
     * Called from onEnd only in NORMAL state; the state is already LOADING when it runs, and no
     * further load starts until the state returns to NORMAL.
     */
    public interface OnLoadMoreListener {
        /**
         * loadMore
         */
        void onLoadMore();
    }
}
