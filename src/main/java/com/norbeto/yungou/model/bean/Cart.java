/*
 * Serializable bean for one cart line, with getters and setters only. cart_gorenci is an int and
 * select a boolean, both changed in place by their setters; all other fields are strings.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 购物车商品
 */
public class Cart implements Serializable {

    private String id; // 商品id
    private String thumb; // 缩略图
    private String title; // 商品标题
    private String shenyurenshu; // 剩余人次
    private String yunjiage; // 每人次单价
    /**
     * Unlike the counts held as strings, this is an int and starts at 0.
     */
    private int cart_gorenci; // 购买人次
    /**
     * select defaults to false, so every line starts unselected until setSelect(true).
     */
    private boolean select; // 是否选中（仅客户端）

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

    public String getShenyurenshu() {
        return shenyurenshu;
    }

    public void setShenyurenshu(String shenyurenshu) {
        this.shenyurenshu = shenyurenshu;
    }

    public String getYunjiage() {
        return yunjiage;
    }

    public void setYunjiage(String yunjiage) {
        this.yunjiage = yunjiage;
    }

    public int getCart_gorenci() {
        return cart_gorenci;
    }

    public void setCart_gorenci(int cart_gorenci) {
        this.cart_gorenci = cart_gorenci;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
