package com.norbeto.yungou.ui.view;

/**
 * Description：所有产品列表View
 */

public interface IAllCommodityView extends IRecyclerView {
    /**
     * 获取查询内容
     * @return 查询内容
     */
    String getSelect();
}
