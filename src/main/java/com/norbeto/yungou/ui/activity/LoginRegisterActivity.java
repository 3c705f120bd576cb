/*
 * Opens a screen holding the combined login/register fragment, which the other screens open for
 * logged-out users.
 */
package com.norbeto.yungou.ui.activity;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.LoginRegisterFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment)
public class LoginRegisterActivity extends AppBaseActivity {

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, LoginRegisterFragment_.builder().build(), false);
    }

}
