/*
 * Paged list contract that also shows balance, total income and used amounts.
 */
package com.norbeto.yungou.ui.view;

public interface ICommissionDetailsView extends IRecyclerView {
    void setBalance(String balance);

    void setTotalIncome(String totalIncome);

    void setUsed(String used);
}
