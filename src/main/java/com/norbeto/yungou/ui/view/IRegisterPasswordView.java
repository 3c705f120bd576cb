/*
 * Registration password step: it reads two password entries, enables submit and reports that
 * registration succeeded.
 */
package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

public interface IRegisterPasswordView extends IView {
    String getPassword();

    String getPassword2();

    void setSubmitEnabled();

    void onRegisterSucceed();
}
