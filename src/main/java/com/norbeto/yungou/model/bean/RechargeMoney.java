/*
 * Serializable top-up choice that pairs the amount credited with the amount paid and carries a
 * flag for whether it is selected.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 充值金额
 */
public class RechargeMoney implements Serializable {

    private String money; // 充值金额
    private String price; // 支付金额
    private boolean select; // 是否选中

    /**
     * This is the only constructor, so every instance starts with all three values. The select
     * flag can change later through setSelect.
     */
    public RechargeMoney(String money, String price, boolean select) {
        this.money = money;
        this.price = price;
        this.select = select;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
