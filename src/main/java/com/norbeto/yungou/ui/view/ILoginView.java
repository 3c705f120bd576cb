/*
 * Login form contract: it reads a phone number and a password, enables login and is told when
 * login succeeds.
 */
package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

/**
 * Description：登录View
 */
public interface ILoginView extends IView {
    String getPhoneNum();

    String getPassword();

    void setLoginEnabled();

    void loginSucceed();
}
