/*
 * Serializable order handle: the amount to pay and the order number. Both are strings kept as
 * received, with no formatting or checks.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 订单
 */
public class Order implements Serializable {

    private String money; // 支付金额
    private String code; // 订单号

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
