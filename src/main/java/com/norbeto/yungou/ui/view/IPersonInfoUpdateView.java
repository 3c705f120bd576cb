/*
 * Profile edit contract: name and signature are both shown and read back, while phone and verified
 * state are only shown.
 */
package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

/**
 * Description：个人资料View
 */
public interface IPersonInfoUpdateView extends IView {
    void setName(String name);

    String getName();

    void setSignature(String signature);

    String getSignature();

    void setPhone(String phone);

    void setVerify(boolean isVerify);

    void onUpdateSucceed();
}
