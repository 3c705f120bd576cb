/*
 * Shows the show list in a vertical recycler view that the base class builds from the content
 * container. Data comes through the presenter registered by class.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.MainShowPresenter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.layout_content)
public class MainShowFragment extends BaseRecyclerViewFragment {

    @AfterViews
    protected void init() {
        initView(R.id.content);

        initPresenter(MainShowPresenter.class);
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
