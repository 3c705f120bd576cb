/*
 * Lists account history in a paged recycler view and shows the account total above it, with a
 * button that opens the recharge screen. List setup, paging and refresh come from the base
 * recycler fragment, and the total arrives through setTotalMoney.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.android.lib.widget.recyclerview.WrapRecyclerView;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.AccountDetailsPresenter;
import com.norbeto.yungou.ui.activity.RechargeActivity_;
import com.norbeto.yungou.ui.view.IAccountDetailsView;
import com.norbeto.yungou.utils.TextUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_account_details)
public class AccountDetailsFragment extends BaseRecyclerViewFragment implements IAccountDetailsView {

    @ViewById(R.id.money)
    TextView moneyView;

    @AfterViews
    protected void init() {
        // initView creates the helper that the following lines read, so it has to come first; the
        // presenter must be set before the first refresh callback fires.
        initView(R.id.content);
        initPresenter(AccountDetailsPresenter.class);
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerViewLayoutHelper().getWrapRecyclerView().setState(WrapRecyclerView.State.NONE);
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        // The raw total string is formatted by TextUtil before it is shown.
        moneyView.setText(TextUtil.getAccountMoney(totalMoney));
    }

    @Click
    protected void recharge(){
        RechargeActivity_.intent(this).start();
    }

}
