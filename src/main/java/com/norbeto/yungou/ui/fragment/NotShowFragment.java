/*
 * Shows the not-shown list in a vertical recycler view with a small gap above it. Data comes
 * through the presenter registered by class.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import com.android.lib.utils.DisplayUtil;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.NotShowPresenter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.layout_content)
public class NotShowFragment extends BaseRecyclerViewFragment {

    @AfterViews
    protected void init() {
        initView(R.id.content);

        initPresenter(NotShowPresenter.class);
        // The swipe-refresh layout's params are cast to RelativeLayout params, so its parent must
        // be a RelativeLayout. Only the top margin changes, to 8 dp converted to pixels; the other
        // margins keep their values.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getRecyclerViewLayoutHelper().getSwipeRefreshLayout().getLayoutParams();
        params.setMargins(params.leftMargin, DisplayUtil.dp2px(getActivity(), 8), params.rightMargin, params.bottomMargin);
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
