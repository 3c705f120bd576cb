/*
 * Shows withdrawal records in a vertical recycler list over the content container, with data from
 * WithdrawRecordPresenter. It is set up the same way as the shipping address list but keeps the
 * default background.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.WithdrawRecordPresenter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.layout_content)
public class WithdrawRecordFragment extends BaseRecyclerViewFragment {
    @AfterViews
    protected void init(){
        initView(R.id.content);
        initPresenter(WithdrawRecordPresenter.class);
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
