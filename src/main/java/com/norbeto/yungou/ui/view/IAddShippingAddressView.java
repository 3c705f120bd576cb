package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

/**
 * Description：新增收货地址
 */
public interface IAddShippingAddressView extends IView {
    /**
     * 收货人
     * @return 收货人
     */
    String getShouhuoren();

    /**
     * 省
     * @return 省
     */
    String getSheng();

    /**
     * 市
     * @return 市
     */
    String getShi();

    /**
     * 县
     * @return 县
     */
    String getXian();

    /**
     * 街道门牌
     * @return 街道门牌
     */
    String getJiedao();

    /**
     * 手机
     * @return 手机
     */
    String getMobile();

    /**
     * 邮编
     * @return 邮编
     */
    String getYoubian();

    /**
     * 收货地址Id
     * @return 收货地址Id
     */
    String getId();

    /**
     * 新增成功
     */
    void onAddSucceed();

    /**
     * 删除成功
     */
    void onDeleteSucceed();
}
