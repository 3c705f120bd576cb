/*
 * Paged list contract that adds a select-all flag and a flag for whether the bottom action is
 * present.
 */
package com.norbeto.yungou.ui.view;

public interface ICartView extends IRecyclerView{
    void setSelectAll(boolean select);

    void setBottomAction(boolean has);
}
