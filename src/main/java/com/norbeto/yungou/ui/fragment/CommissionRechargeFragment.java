/*
 * Builds a two-tab pager of withdraw and recharge fragments, but only after
 * CommissionRechargePresenter reports the commission total through setTotalMoney. init only asks
 * the presenter for the commission. The callback creates both child fragments and passes the total
 * to the recharge one, hands the list to a SimplePagerLayout anchored on R.id.content, and
 * attaches the adapter with the child fragment manager so the pages are nested inside this
 * fragment.
 */
package com.norbeto.yungou.ui.fragment;

import com.android.lib.helper.PagerLayoutHelper;
import com.android.lib.helper.SimplePagerLayout;
import com.android.lib.ui.BaseFragment;
import com.norbeto.yungou.R;
import com.norbeto.yungou.presenter.CommissionRechargePresenter;
import com.norbeto.yungou.ui.view.ICommissionRechargeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.layout_content)
public class CommissionRechargeFragment extends AppBaseFragment implements ICommissionRechargeView{
    /**
     * Backing list returned by the anonymous SimplePagerLayout; it is filled in setTotalMoney with
     * withdraw first and recharge second.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    @AfterViews
    protected void init(){
        getPresenter(CommissionRechargePresenter.class).getCommission();
    }

    @Override
    public void setTotalMoney(String money) {
        ApplyWithdrawFragment applyWithdrawFragment = ApplyWithdrawFragment_.builder().build();
        AccountRechargeFragment accountRechargeFragment = AccountRechargeFragment_.builder().totalMoney(money).build();
        applyWithdrawFragment.name = "申请提现";
        accountRechargeFragment.name = "账户充值";
        fragmentList.add(applyWithdrawFragment);
        fragmentList.add(accountRechargeFragment);
        PagerLayoutHelper pagerLayoutHelper = new PagerLayoutHelper(new SimplePagerLayout(this, R.id.content) {
            @Override
            public List<BaseFragment> getFragmentList() {
                return fragmentList;
            }
        });
        pagerLayoutHelper.getTabLayout().setBackgroundResource(R.color.white);
        pagerLayoutHelper.setPagerAdapter(getChildFragmentManager());
    }
}
