/*
 * Shows a commission summary (total income, amount used, balance) above a vertical list hosted in
 * R.id.content. Each of the three setters from ICommissionDetailsView appends "元" to the text it
 * receives. init wires the list helper and CommissionsPresenter once AndroidAnnotations has
 * injected the views.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.android.lib.widget.recyclerview.WrapRecyclerView;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.CommissionsPresenter;
import com.norbeto.yungou.ui.view.ICommissionDetailsView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_commission_details)
public class CommissionDetailsFragment extends BaseRecyclerViewFragment implements ICommissionDetailsView{
    @ViewById(R.id.total_income)
    TextView totalIncomeView;
    @ViewById(R.id.used)
    TextView usedView;
    @ViewById(R.id.balance)
    TextView balanceView;

    /**
     * Runs after AndroidAnnotations has injected the views, so the three TextViews and the
     * R.id.content container are available here.
     */
    @AfterViews
    protected void init(){
        initView(R.id.content);
        initPresenter(CommissionsPresenter.class);
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setState(WrapRecyclerView.State.NONE);
    }

    /**
     * Input "1200" is shown as "1200元"; a null argument would be shown as "null元", because Java
     * string concatenation turns null into "null".
     */
    @Override
    public void setTotalIncome(String totalIncome) {
        totalIncomeView.setText(totalIncome + "元");
    }

    @Override
    public void setUsed(String used) {
        usedView.setText(used + "元");
    }

    @Override
    public void setBalance(String balance) {
        balanceView.setText(balance + "元");
    }
}
