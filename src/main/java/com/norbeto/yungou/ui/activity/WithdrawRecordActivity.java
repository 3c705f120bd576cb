/*
 * Hosts WithdrawRecordFragment in the fragment_content container of the shared fragment layout as
 * soon as the views are bound. It takes no intent extras.
 */
package com.norbeto.yungou.ui.activity;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.WithdrawRecordFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment)
public class WithdrawRecordActivity extends AppBaseActivity {

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, WithdrawRecordFragment_.builder().build(), false);
    }
}
