/*
 * Hosts the recharge screen: after views are bound, a newly built CommissionRechargeFragment_ is
 * placed into the fragment_content slot of the shared container layout.
 */
package com.norbeto.yungou.ui.activity;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.CommissionRechargeFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment)
public class AccountRechargeActivity extends AppBaseActivity {

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, CommissionRechargeFragment_.builder().build(), false);
    }
}
