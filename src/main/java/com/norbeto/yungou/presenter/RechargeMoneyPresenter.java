/*
 * Has no logic of its own: attaching only runs the base attach, for a plain IView.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.IView;

public class RechargeMoneyPresenter extends AppBasePresenter<IView> {

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
    }

}
