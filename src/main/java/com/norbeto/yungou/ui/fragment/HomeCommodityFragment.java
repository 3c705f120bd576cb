/*
 * Shows the commodity list for one price zone in a recycler view that the base class builds from
 * the content container. Data comes through a presenter registered by class. The price passed in
 * as a fragment argument is handed back to callers of the view interface through getPrice.
 */
package com.norbeto.yungou.ui.fragment;

import com.android.lib.widget.recyclerview.LinearLayoutManager;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.HomeCommodityPresenter;
import com.norbeto.yungou.ui.view.IHomeCommodityView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.layout_content)
public class HomeCommodityFragment extends BaseRecyclerViewFragment implements IHomeCommodityView {

    @FragmentArg
    String price;

    @AfterViews
    protected void init() {
        initView(R.id.content);

        initPresenter(HomeCommodityPresenter.class);
        // Pull-to-refresh is switched off for this list. Items are laid out vertically with the
        // library's own LinearLayoutManager.
        getRecyclerViewLayoutHelper().getSwipeRefreshLayout().setEnabled(false);
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public String getPrice() {
        return price;
    }

}
