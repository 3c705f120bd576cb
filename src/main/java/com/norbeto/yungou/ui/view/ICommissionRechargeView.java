/*
 * Contract for a view that displays a single total money string.
 */
package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

public interface ICommissionRechargeView extends IView {
    void setTotalMoney(String totalMoney);
}
