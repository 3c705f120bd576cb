/*
 * Opens a screen holding the first, phone-entry fragment of the find-password flow.
 */
package com.norbeto.yungou.ui.activity;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.FindPasswordPhoneFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment)
public class FindPasswordActivity extends AppBaseActivity {

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, FindPasswordPhoneFragment_.builder().build(), false);
    }

}
