/*
 * One tab of the buy-record pager: a paged list filtered by the status argument, which getStatus
 * exposes through the view interface. It reuses the base recycler setup and adds a top margin
 * above the refresh layout.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import com.android.lib.utils.DisplayUtil;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.BuyRecordPresenter;
import com.norbeto.yungou.ui.view.IBuyRecordListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.layout_content)
public class BuyRecordListFragment extends BaseRecyclerViewFragment implements IBuyRecordListView{

    @FragmentArg
    String status;

    @AfterViews
    protected void init() {
        initView(R.id.content);
        initPresenter(BuyRecordPresenter.class);
        // The cast needs the swipe layout's parent to be a RelativeLayout; only the top margin
        // changes, to 8 dp converted to pixels, and the other margins are kept.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) getRecyclerViewLayoutHelper().getSwipeRefreshLayout().getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, DisplayUtil.dp2px(getActivity(), 8),
                layoutParams.rightMargin, layoutParams.bottomMargin);
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public String getStatus() {
        return status;
    }
}
