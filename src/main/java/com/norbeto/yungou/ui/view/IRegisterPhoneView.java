/*
 * Registration phone step: it reads the phone and the agreement flag, enables next and reports a
 * passed check.
 */
package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

/**
 * Description：注册电话View
 */

public interface IRegisterPhoneView extends IView {
    String getPhone();

    boolean isReadAgreement();

    void setNextEnabled();

    void checkPhoneOk();
}
