/*
 * Paged list contract that also supplies a status string.
 */
package com.norbeto.yungou.ui.view;

public interface IBuyRecordListView extends IRecyclerView {
    /**
     * 揭晓域
     *
     * @return 揭晓域
     */
    String getStatus();
}
