/*
 * Shows the shipping address list in a recycler view built over the content container. The view is
 * bound first, then a ShippingAddressPresenter is attached. The list gets a white background and a
 * vertical LinearLayoutManager.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.ShippingAddressPresenter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.layout_content)
public class ShippingAddressFragment extends BaseRecyclerViewFragment {
    @AfterViews
    protected void init(){
        initView(R.id.content);
        initPresenter(ShippingAddressPresenter.class);
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setBackgroundResource(R.color.white);
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
