/*
 * Base for list screens that page data into a recycler view. A subclass calls initView to build
 * the layout helper, then initPresenter. The helper's refresh and load-more callbacks ask the
 * presenter for data, and results come back through setAdapter, onLoadComplete and onEnd, which
 * forward to the helper. initData starts the first load with an automatic refresh.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.android.lib.helper.RecyclerViewLayoutHelper;
import com.android.lib.helper.SimpleRecyclerViewLayout;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.BaseRecyclerViewPresenter;
import com.norbeto.yungou.ui.view.IRecyclerView;

public abstract class BaseRecyclerViewFragment extends AppBaseFragment implements IRecyclerView {

    private RecyclerViewLayoutHelper recyclerViewLayoutHelper;
    private BaseRecyclerViewPresenter recyclerViewPresenter;

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerViewLayoutHelper.getWrapRecyclerView().setAdapter(adapter);
    }

    @Override
    public void onLoadComplete(boolean isRefresh, boolean succeed) {
        recyclerViewLayoutHelper.onLoadComplete(isRefresh, succeed);
    }

    @Override
    public void onEnd() {
        recyclerViewLayoutHelper.onEnd();
    }

    @Override
    public int getCurrentPage() {
        return recyclerViewLayoutHelper.getCurrentPage();
    }

    @Override
    public int getRequestPage(boolean isRefresh) {
        return recyclerViewLayoutHelper.getRequestPage(isRefresh);
    }

    protected RecyclerViewLayoutHelper getRecyclerViewLayoutHelper(){
        return recyclerViewLayoutHelper;
    }

    /**
     * This must run before any other method here, since each one dereferences the helper; the
     * presenter only needs to be set before the first refresh or load-more callback.
     */
    protected void initView(int layoutId){
        recyclerViewLayoutHelper = new RecyclerViewLayoutHelper(
                new SimpleRecyclerViewLayout(this, layoutId) {
                    @Override
                    public void onRefresh() {
                        // true marks a refresh and false a load-more; the same flag drives
                        // getRequestPage.
                        recyclerViewPresenter.getData(true);
                    }

                    @Override
                    public void onLoadMore() {
                        recyclerViewPresenter.getData(false);
                    }
                });
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setBackgroundResource(R.color.white);
    }

    protected <T extends BaseRecyclerViewPresenter> void initPresenter(Class<T> viewPresenterClass){
        this.recyclerViewPresenter = getPresenter(viewPresenterClass);
    }

    @Override
    protected void initData() {
        // super runs first, then autoRefresh, which needs initView to have run already.
        super.initData();
        recyclerViewLayoutHelper.autoRefresh();
    }

}
