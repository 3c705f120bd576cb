/*
 * Account settings menu: three rows open the profile, address and password screens, and the exit
 * row logs the user out.
 */
package com.norbeto.yungou.ui.activity;

import android.view.View;

import com.norbeto.yungou.App;
import com.norbeto.yungou.R;
import com.norbeto.yungou.model.UserImp;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.layout_person_control)
public class PersonControlActivity extends AppBaseActivity {

    @Click({R.id.person_info, R.id.shipping_address, R.id.update_password, R.id.exit_login})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.person_info:
                PersonInfoUpdateActivity_.intent(this).start();
                break;
            case R.id.shipping_address:
                ShippingAddressActivity_.intent(this).start();
                break;
            case R.id.update_password:
                // Changing the password reuses the find-password flow.
                FindPasswordActivity_.intent(this).start();
                break;
            case R.id.exit_login:
                // Clears the tracked activities and marks the user logged out before starting the
                // main screen, so the new main screen already sees a logged-out user.
                App.clearActivity();
                UserImp.getUser().setIsLogin(false);
                MainActivity_.intent(this).start();
                break;
        }
    }

}
