package com.norbeto.yungou.ui.view;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;

import com.android.lib.ui.IView;
import com.norbeto.yungou.model.bean.AnnounceDetailsResult;

/**
 * Description：揭晓详情View
 */

public interface IAnnounceDetailsView extends IView {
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
     * 设置最新一期
     */
    void setNewExpect(String expect, String id);

    /**
     * 设置价格
     *
     * @param price 价格
     */
    void setPrice(String price);

    /**
     * 设置本期参与人次
     *
     * @param personTime 参与人次
     */
    void setPersonTime(String personTime);

    /**
     * 设置获奖揭晓时间
     *
     * @param time 时间
     */
    void setAnnounceTime(String time);

    /**
     * 设置幸运码
     *
     * @param code 幸运码
     */
    void setLuckyCode(String code);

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
     * 揭晓详情
     * @return 揭晓详情
     */
    AnnounceDetailsResult getAnnounceDetailsResult();

    /**
     * 初始进度
     *
     * @param total    总需人次
     * @param progress 已参与人次
     */
    void setProgress(int total, int progress);
}
