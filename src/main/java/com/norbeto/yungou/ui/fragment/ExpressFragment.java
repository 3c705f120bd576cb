/*
 * Shows a list in R.id.express_info for one carrier, whose name and code arrive as fragment
 * arguments. The name and code are exposed through the IExpressView getters, and ExpressPresenter
 * is attached in init.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.android.lib.widget.recyclerview.WrapRecyclerView;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.ExpressPresenter;
import com.norbeto.yungou.ui.view.IExpressView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment(R.layout.layout_express)
public class ExpressFragment extends BaseRecyclerViewFragment implements IExpressView{
    @FragmentArg
    String company;
    @FragmentArg
    String companyCode;

    /**
     * Both fragment arguments are already injected when this runs, so the getters return them from
     * the start.
     */
    @AfterViews
    protected void init(){
        initView(R.id.express_info);
        initPresenter(ExpressPresenter.class);
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setState(WrapRecyclerView.State.NONE);
    }

    @Override
    public String getCompany() {
        return company;
    }

    @Override
    public String getCompanyCode() {
        return companyCode;
    }
}
