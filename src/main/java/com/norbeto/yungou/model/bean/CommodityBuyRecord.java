/*
 * Serializable holder for one participation record on a commodity. It keeps the user's photo and
 * how many times they joined, both as plain strings.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 商品参与记录
 */
public class CommodityBuyRecord implements Serializable {

    private String uphoto; // 用户头像
    private String total; // 参与人次

    public String getUphoto() {
        return uphoto;
    }

    public void setUphoto(String uphoto) {
        this.uphoto = uphoto;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
