package com.norbeto.yungou.ui.view;

import android.support.v7.widget.RecyclerView;

import com.android.lib.ui.IView;

/**
 * Description：Recycler显示View
 */

public interface IRecyclerView extends IView {
    /**
     * 设置Adapter
     *
     * @param adapter Adapter
     */
    void setAdapter(RecyclerView.Adapter adapter);

    /**
     * 获取请求页数
     *
     * @param isRefresh 是否刷新
     * @return 请求页数
     */
    int getRequestPage(boolean isRefresh);

    /**
     * 加载完成
     *
     * @param isRefresh    否刷新
     * @param succeed      加载是否成功
     */
    void onLoadComplete(boolean isRefresh, boolean succeed);

    /**
     * 没有数据啦
     * 没有任何数据
     */
    void onEnd();

    /**
     * 获取请求页页数
     * @return 当前页
     */
    int getCurrentPage();
}
