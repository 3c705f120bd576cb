/*
 * Password reset form contract: it reads a phone and two password entries, enables submit and
 * reports success.
 */
package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

public interface IFindPasswordView extends IView{
    void setSubmitEnabled();

    String getPassword();

    String getPassword2();

    String getPhone();

    void resetPasswordSucceed();
}
