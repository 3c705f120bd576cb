/*
 * Hosts the purchase-record screen: after views are bound, a newly built BuyRecordFragment_ is
 * placed into the fragment_content slot of the shared layout.
 */
package com.norbeto.yungou.ui.activity;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.BuyRecordFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment)
public class BuyRecordActivity extends AppBaseActivity {

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, BuyRecordFragment_.builder().build(), false);
    }
}
