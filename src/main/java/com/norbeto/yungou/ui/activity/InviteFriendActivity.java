/*
 * Shows the invite-friend fragment. Its toolbar menu entry opens the invited-friends list, or the
 * login/register screen when no user is logged in.
 */
package com.norbeto.yungou.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.norbeto.yungou.R;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.ui.fragment.InviteFriendFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fragment)
public class InviteFriendActivity extends AppBaseActivity {

    @Override
    protected void setToolbar(Toolbar toolbar) {
        super.setToolbar(toolbar);
        // The menu is inflated after the base toolbar setup, so its items are added to the toolbar
        // that setup prepared.
        toolbar.inflateMenu(R.menu.menu_invited_friend);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the invited-friends item is handled, and it checks login state at the
                // moment of the click.
                if (item.getItemId() == R.id.menu_invited_friends) {

                    if (UserImp.getUser().isLogin()) {
                        InvitedFriendsActivity_.intent(InviteFriendActivity.this).start();
                    } else {
                        LoginRegisterActivity_.intent(InviteFriendActivity.this).start();
                    }

                }
                // Returns false for every item, so the click is reported as not consumed.
                return false;
            }
        });
    }

    @AfterViews
    protected void init() {
        addFragment(R.id.fragment_content, InviteFriendFragment_.builder().build(), false);
    }

}
