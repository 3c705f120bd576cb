/*
 * Shows a vertical list hosted in R.id.content, driven by HasShowPresenter, and pushes the
 * swipe-refresh container down with an 8dp top margin.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import com.android.lib.utils.DisplayUtil;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.HasShowPresenter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.layout_content)
public class HasShowFragment extends BaseRecyclerViewFragment{

    @AfterViews
    protected void init() {
        initView(R.id.content);
        initPresenter(HasShowPresenter.class);
        // The cast assumes the swipe-refresh layout sits in a RelativeLayout. Only the top margin
        // changes; the other three margins are copied back from the existing params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getRecyclerViewLayoutHelper().getSwipeRefreshLayout().getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, DisplayUtil.dp2px(getActivity(), 8f), layoutParams.rightMargin, layoutParams.bottomMargin);
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
