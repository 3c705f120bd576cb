/*
 * Shows a menu of account actions and opens a separate screen for each tapped entry. The generated
 * click binding routes taps on the listed view ids to one handler, which starts the matching
 * generated activity; no state is kept between taps.
 */
package com.norbeto.yungou.ui.fragment;

import android.view.View;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.activity.AccountDetailsActivity_;
import com.norbeto.yungou.ui.activity.AccountRechargeActivity_;
import com.norbeto.yungou.ui.activity.CommissionDetailsActivity_;
import com.norbeto.yungou.ui.activity.RechargeActivity_;
import com.norbeto.yungou.ui.activity.WithdrawRecordActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.layout_invite_control)
public class AccountControlFragment extends AppBaseFragment {

    /**
     * Only the ids in this array reach the handler, so a new entry needs its id added both here
     * and as a case below; an id listed here without a case does nothing.
     */
    @Click({R.id.account_details, R.id.commission_detail, R.id.withdraw_apply, R.id.account_recharge, R.id.withdraw_record})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.account_details:
                AccountDetailsActivity_.intent(this).start();
                break;
            case R.id.commission_detail:
                CommissionDetailsActivity_.intent(this).start();
                break;
            case R.id.withdraw_apply:
                AccountRechargeActivity_.intent(this).start();
                break;
            case R.id.account_recharge:
                RechargeActivity_.intent(this).start();
                break;
            case R.id.withdraw_record:
                WithdrawRecordActivity_.intent(this).start();
                break;
        }
    }

}
