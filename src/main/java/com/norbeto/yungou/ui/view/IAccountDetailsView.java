/*
 * Paged list contract that also shows a total money amount.
 */
package com.norbeto.yungou.ui.view;

/**
 * Description：账户明细View
 */

public interface IAccountDetailsView extends IRecyclerView {
    void setTotalMoney(String money);
}
