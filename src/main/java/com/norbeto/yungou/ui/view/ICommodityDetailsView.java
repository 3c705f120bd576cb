package com.norbeto.yungou.ui.view;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;

import com.android.lib.ui.IView;
import com.norbeto.yungou.model.bean.CommodityDetailsResult;

/**
 * Description：产品详情View
 */

public interface ICommodityDetailsView extends IView {
    /**
     * 设置标题
     *
     * @param title 标题
     */
    void setCommodityTitle(String title);

    /**
     * 设置期
     *
     * @param period 期
     */
    void setPeriod(String period);

    /**
     * 设置价格
     *
     * @param price 价格
     */
    void setPrice(String price);

    /**
     * 设置已付时间
     *
     * @param hasPayTime 已付时间
     */
    void setHasPayTime(String hasPayTime);

    /**
     * 设置剩余时间
     *
     * @param surplus 剩余时间
     */
    void setSurplus(String surplus);

    /**
     * 设置全部所需时间
     *
     * @param totalNeed 全部所需时间
     */
    void setTotalNeed(String totalNeed);

    /**
     * 设置图像窗口适配器
     *
     * @param adapter 适配器
     */
    void setImagesAdapter(PagerAdapter adapter);

    /**
     * 设置中奖者秀Recycler适配器
     *
     * @param adapter 适配器
     */
    void setShowAdapter(RecyclerView.Adapter adapter);

    /**
     * 购买记录
     *
     * @param adapter 适配器
     */
    void setBuyRecordAdapter(RecyclerView.Adapter adapter);

    /**
     * 商品详情
     * @return 商品详情
     */
    CommodityDetailsResult getCommodityDetailsResult();

    /**
     * 初始进度
     *
     * @param total    总需人次
     * @param progress 已参与人次
     */
    void setProgress(int total, int progress);
}
