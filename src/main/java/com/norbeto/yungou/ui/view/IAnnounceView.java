package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;
import com.norbeto.yungou.model.bean.AnnounceDetailsResult;

/**
 * Description：揭晓View
 */

public interface IAnnounceView extends IView {
    /**
     * 产品Id
     * @return 产品Id
     */
    String getCommodityId();

    /**
     * 加载揭晓数据
     * @param result 数据
     */
    void onLoadData(AnnounceDetailsResult result);
}
