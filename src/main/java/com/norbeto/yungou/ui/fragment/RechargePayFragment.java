/*
 * Shows the payment step for a chosen recharge amount and starts payment through the presenter.
 * The amount arrives as a Serializable fragment argument and is cast back to RechargeMoney in
 * getRechargeMoney. The amount, price and pay price are written to the screen through the
 * view-interface setters. The pay button is disabled while a payment is in flight; setPayPrice and
 * onPaySucceed enable it again.
 */
package com.norbeto.yungou.ui.fragment;

import android.widget.Button;
import android.widget.TextView;

import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.RechargeMoney;
import com.norbeto.yungou.presenter.RechargePayPresenter;
import com.norbeto.yungou.ui.view.IRechargePayView;

import java.io.Serializable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_recharge_pay)
public class RechargePayFragment extends AppBaseFragment implements IRechargePayView {

    /**
     * Typed as Serializable to match the fragment argument. The cast in getRechargeMoney throws if
     * anything other than a RechargeMoney is passed.
     */
    @FragmentArg
    Serializable rechargeMoney;

    @ViewById(R.id.money)
    TextView moneyView;

    @ViewById(R.id.price)
    TextView priceView;

    @ViewById(R.id.pay_price)
    TextView payPriceView;

    @ViewById(R.id.pay)
    Button payView;

    private RechargePayPresenter rechargePayPresenter;

    @AfterViews
    protected void init() {
        rechargePayPresenter = getPresenter(RechargePayPresenter.class);
    }

    @Override
    public void setMoney(String money) {
        moneyView.setText(money + "元余额");
    }

    @Override
    public void setPrice(String price) {
        priceView.setText("￥"+price);
    }

    @Override
    public void setPayPrice(String payPrice) {
        // Setting a pay price also makes the button usable again, so the amount shown on it is
        // always the latest one.
        payView.setEnabled(true);
        payPriceView.setText("￥" + payPrice);
        payView.setText("确认支付" + payPrice + "元");
    }

    @Override
    public void onPaySucceed() {
        // After a successful payment the host activity is closed, which ends the recharge flow.
        payView.setEnabled(true);
        getActivity().finish();
    }

    @Override
    public RechargeMoney getRechargeMoney() {
        return (RechargeMoney) this.rechargeMoney;
    }

    @Click
    protected void pay() {
        // Disabling the button first blocks repeated taps while the presenter handles the payment.
        payView.setEnabled(false);
        payView.setText("支付中...");
        rechargePayPresenter.recharge();
    }

}
