/*
 * Carries the cart payment summary as plain strings, with the cart's items in shoplist. Every
 * setter stores its argument as is and every getter returns it, so callers must parse any numeric
 * field themselves.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;
import java.util.List;

public class CartPayResult implements Serializable {
    /**
     * Amounts and counts are kept as String, so arithmetic needs parsing first, and the reader
     * must handle null or non-numeric text.
     */
    private String MoenyCount; // "总的金额"
    private String Money; // "用户的金额"
    private String shoplen; // "购物车的商品数量"
    private String fufen_dikou; // "可以抵扣多少钱"
    private String fufen;  // "使用的幸运币数量"
    private String cookies; //服务器返回的cookies
    /**
     * Stays null until setShoplist is called, so iterate only after a null check.
     */
    private List<Cart> shoplist;

    public String getMoenyCount() {
        return MoenyCount;
    }

    public void setMoenyCount(String moenyCount) {
        MoenyCount = moenyCount;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getShoplen() {
        return shoplen;
    }

    public void setShoplen(String shoplen) {
        this.shoplen = shoplen;
    }

    public String getFufen_dikou() {
        return fufen_dikou;
    }

    public void setFufen_dikou(String fufen_dikou) {
        this.fufen_dikou = fufen_dikou;
    }

    public String getFufen() {
        return fufen;
    }

    public void setFufen(String fufen) {
        this.fufen = fufen;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public List<Cart> getShoplist() {
        return shoplist;
    }

    public void setShoplist(List<Cart> shoplist) {
        this.shoplist = shoplist;
    }
}
