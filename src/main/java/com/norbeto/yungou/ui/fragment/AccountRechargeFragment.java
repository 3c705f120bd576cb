/*
 * Collects a recharge amount and shows the current total, which is passed in as a fragment
 * argument. The presenter is fetched once the views are bound and the total is shown at once. A
 * tap on recharge hands control to the presenter, the typed amount is exposed through
 * getRechargeMoney, and rechargeSucceed closes the hosting activity.
 */
package com.norbeto.yungou.ui.fragment;

import android.widget.EditText;
import android.widget.TextView;

import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.AccountRechargePresenter;
import com.norbeto.yungou.ui.view.IAccountRechargeView;
import com.norbeto.yungou.utils.TextUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_account_recharge)
public class AccountRechargeFragment extends AppBaseFragment implements IAccountRechargeView {

    private AccountRechargePresenter accountRechargePresenter;

    @ViewById(R.id.total_money)
    TextView totalMoneyView;
    @ViewById(R.id.recharge_money)
    EditText rechargeMoneyView;

    @FragmentArg
    String totalMoney;

    @AfterViews
    protected void init() {
        accountRechargePresenter = getPresenter(AccountRechargePresenter.class);
        // This runs after view binding, so totalMoneyView exists; the argument is shown as passed,
        // formatted by TextUtil.
        setTotalMoney(totalMoney);
    }

    @Click
    protected void recharge(){
        accountRechargePresenter.recharge();
    }

    @Override
    public void setTotalMoney(String money) {
        totalMoneyView.setText(TextUtil.getAccountRechargeTotalMoney(money));
    }

    @Override
    public void rechargeSucceed() {
        getActivity().finish();
    }

    @Override
    public String getRechargeMoney() {
        return rechargeMoneyView.getText().toString();
    }
}
