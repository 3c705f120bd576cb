/*
 * Lets the user pick a recharge amount from a fixed grid, then moves on to payment. Six options
 * are shown three per row, giving two rows, and the first option, 10, starts selected. Selection
 * state lives in the adapter's list. The recharge button reads the first selected option and
 * replaces this fragment with the payment fragment carrying it. If nothing is selected, it shows a
 * toast instead.
 */
package com.norbeto.yungou.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.android.lib.utils.ToastUtil;
import com.android.lib.widget.recyclerview.GridLayoutManager;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.bean.RechargeMoney;
import com.norbeto.yungou.ui.adapter.RechargeMoneyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_recharge_money)
public class RechargeMoneyFragment extends AppBaseFragment {

    @ViewById(R.id.recharge_money)
    RecyclerView rechargeMoneyView;

    private RechargeMoneyAdapter rechargeMoneyAdapter;

    @AfterViews
    protected void init() {
        List<RechargeMoney> list = new ArrayList<>();
        list.add(new RechargeMoney("10", "10", true));
        list.add(new RechargeMoney("20", "20", false));
        list.add(new RechargeMoney("30", "30", false));
        list.add(new RechargeMoney("100", "100", false));
        list.add(new RechargeMoney("200", "200", false));
        list.add(new RechargeMoney("300", "300", false));
        rechargeMoneyView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rechargeMoneyView.setAdapter(rechargeMoneyAdapter = new RechargeMoneyAdapter(getContext(), list));
    }

    /**
     * With no id given, AndroidAnnotations binds this handler to the view whose id matches the
     * method name, R.id.recharge.
     */
    @Click
    protected void recharge() {
        RechargeMoney money = getSelectRechargeMoney();
        // The builder's argument is Serializable, so RechargeMoney must be Serializable to be
        // passed here.
        if (money != null) replaceFragment(R.id.fragment_content, RechargePayFragment_.builder().rechargeMoney(money).build(), false);
        else ToastUtil.show("请选择充值金额");
    }

    /**
     * Scans in list order and returns the first selected entry, or null when none is selected.
     */
    private RechargeMoney getSelectRechargeMoney() {
        List<RechargeMoney> list = rechargeMoneyAdapter.getList();
        RechargeMoney money = null;
        for (RechargeMoney rechargeMoney : list) {
            if (rechargeMoney.isSelect()) {
                money = rechargeMoney;
                break;
            }
        }
        return money;
    }

}
