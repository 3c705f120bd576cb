/*
 * Paged list contract that also supplies a company name and a company code.
 */
package com.norbeto.yungou.ui.view;

/**
 * Description：物品追踪View
 */
public interface IExpressView extends IRecyclerView {
    String getCompany();

    String getCompanyCode();
}
