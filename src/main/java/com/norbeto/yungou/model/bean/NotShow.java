/*
 * Serializable item for a won commodity the user has not shown yet: id, thumbnail, title, issue
 * number, participant count and announce time. All six values are strings with plain getters and
 * setters, so nothing here parses them as numbers or dates.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 未晒单
 */
public class NotShow implements Serializable {

    private String id; // 商品id
    private String thumb; // 缩略图
    private String title; // 商品标题
    /**
     * The issue number is named shopqishu here, while HasShow uses sd_qishu and NewExpect uses
     * qishu.
     */
    private String shopqishu; // 期数
    private String canyurenshu; // 参与人次
    private String time; // 揭晓时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShopqishu() {
        return shopqishu;
    }

    public void setShopqishu(String shopqishu) {
        this.shopqishu = shopqishu;
    }

    public String getCanyurenshu() {
        return canyurenshu;
    }

    public void setCanyurenshu(String canyurenshu) {
        this.canyurenshu = canyurenshu;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
