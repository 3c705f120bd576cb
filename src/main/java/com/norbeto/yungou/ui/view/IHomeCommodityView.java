package com.norbeto.yungou.ui.view;

/**
 * Description：首页商品列表View
 */

public interface IHomeCommodityView extends IRecyclerView {
    /**
     * 获取查询Price
     *
     * @return 查询Price
     */
    String getPrice();
}
