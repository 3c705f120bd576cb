/*
 * Opens a screen holding a single fragment that lists the friends the user has invited.
 */
package com.norbeto.yungou.ui.activity;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.fragment.InvitedFriendsFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment)
public class InvitedFriendsActivity extends AppBaseActivity {

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, InvitedFriendsFragment_.builder().build(), false);
    }

}
