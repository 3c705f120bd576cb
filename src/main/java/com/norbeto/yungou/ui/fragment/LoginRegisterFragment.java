/*
 * Gives a user who is not logged in two entry points, one to log in and one to register.
 */
package com.norbeto.yungou.ui.fragment;

import android.view.View;

import com.norbeto.yungou.R;
import com.norbeto.yungou.ui.activity.LoginActivity_;
import com.norbeto.yungou.ui.activity.RegisterActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.layout_login_register)
public class LoginRegisterFragment extends AppBaseFragment {

    @Click({R.id.login, R.id.register})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.login:
                LoginActivity_.intent(this).start();
                break;
            case R.id.register:
                RegisterActivity_.intent(this).start();
                break;
        }
        // This runs after either button. The host activity closes, so going back from the login or
        // register screen does not return here.
        getActivity().finish();
    }

}
