package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;
import com.norbeto.yungou.model.bean.CommodityDetailsResult;

/**
 * Description：产品View
 */

public interface ICommodityView extends IView {
    /**
     * 产品Id
     * @return 产品Id
     */
    String getCommodityId();

    /**
     * 加载产品数据
     * @param result 数据
     */
    void onLoadData(CommodityDetailsResult result);
}
