/*
 * Checkout screen for the cart items named by the payIds and num arguments. After view binding the
 * presenter loads the order, and the list, total, blessing points, balance and pay button are
 * filled through the setters. Tapping pay disables the button until setPayMoney enables it again.
 * setPayType switches between the wx pay area with its recharge link and the balance checkbox, and
 * a cookie string is held between setCookies and getCookies.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lib.widget.recyclerview.LinearLayoutManager;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.CartPayPresenter;
import com.norbeto.yungou.ui.activity.RechargeActivity_;
import com.norbeto.yungou.ui.view.ICartPayView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_cart_pay)
public class CartPayFragment extends AppBaseFragment implements ICartPayView {

    @ViewById(R.id.commodity_layout)
    RecyclerView commodityLayout;
    @ViewById(R.id.total_price)
    TextView totalPriceView;
    @ViewById(R.id.blessing)
    TextView blessingView;
    @ViewById(R.id.money)
    TextView moneyView;
    @ViewById(R.id.pay)
    TextView payView;
    @ViewById(R.id.recharge)
    TextView recharge;
    @ViewById(R.id.money_pay)
    CheckBox moneyPay;
    @ViewById(R.id.wx_pay_layout)
    LinearLayout wxPayLayout;

    private CartPayPresenter cartPayPresenter;

    private String cookies;

    @FragmentArg
    String payIds;
    @FragmentArg
    String num;

    @AfterViews
    protected void init() {
        cartPayPresenter = getPresenter(CartPayPresenter.class);
        cartPayPresenter.getPayCart();
    }

    @Click
    protected void pay(){
        // Disabling the button first stops a second tap from submitting again while the request
        // runs; only setPayMoney turns it back on.
        payView.setEnabled(false);
        payView.setText("支付中...");
        cartPayPresenter.paySubmit();
    }

    @Click
    protected void recharge(){
        RechargeActivity_.intent(this).start();
    }

    @Override
    public String getPayIds() {
        return payIds;
    }

    @Override
    public String getNum() {
        return num;
    }

    @Override
    public void setCommodityAdapter(RecyclerView.Adapter adapter) {
        commodityLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        commodityLayout.setAdapter(adapter);
    }

    @Override
    public void setTotalPrice(String price) {
        totalPriceView.setText("￥" + price);
    }

    @Override
    public void setBlessing(String blessing) {
        blessingView.setText("你的福分：" + blessing + "分");
    }

    @Override
    public void setMoney(String money) {
        moneyView.setText("你的余额：￥" + money);
    }

    @Override
    public void setPayMoney(String payMoney) {
        // This re-enables the button, so it also restores it after pay disabled it; e.g. payMoney
        // 12 puts 12 yuan in the pay label.
        payView.setEnabled(true);
        payView.setText("确认支付" + payMoney + "元");
    }

    @Override
    public void setPayType(int type) {
        // Type 1 shows the wx pay area and the recharge link and hides the balance checkbox; any
        // other value does the reverse.
        if(type == 1){
            wxPayLayout.setVisibility(View.VISIBLE);
            recharge.setVisibility(View.VISIBLE);
            moneyPay.setVisibility(View.GONE);
        }else{
            wxPayLayout.setVisibility(View.GONE);
            recharge.setVisibility(View.GONE);
            moneyPay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCookies(String cookies) {
        // The value is held only on this fragment instance and is not saved, so it is lost when
        // the fragment is recreated.
        this.cookies = cookies;
    }

    @Override
    public String getCookies() {
        return cookies;
    }

    @Override
    public void onPaySucceed() {
        getActivity().finish();
    }
}
