/*
 * Auth code step contract: it reads a phone and a code, sets the get-code button's enabled state
 * and text, and reports a passed check.
 */
package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

/**
 * Description：注册验证码View
 */

public interface IRegisterAuthCodeView extends IView {

    void setPhone();

    String getPhone();

    String getAuthCode();

    void checkAuthCodeOk();

    void setGetAuthCodeEnabled(boolean enabled);

    void setGetAuthCodeText(String text);
}
