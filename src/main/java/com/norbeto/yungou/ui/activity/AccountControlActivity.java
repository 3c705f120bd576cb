/*
 * Hosts the account-control screen: once the shared single-container layout is bound, a newly
 * built AccountControlFragment_ is placed into its fragment_content slot.
 */
package com.norbeto.yungou.ui.activity;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.AccountControlFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment)
public class AccountControlActivity extends AppBaseActivity {

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, AccountControlFragment_.builder().build(), false);
    }
}
