/*
 * Serializable bean for one commission entry: four string fields with getters and setters and no
 * checks or conversions, so totals must parse ygmoney and money first.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 佣金明细
 */
public class CommissionDetails implements Serializable {

    private String content; // 说明
    private String time; // 时间
    private String ygmoney; // 闪购金额
    /**
     * money and ygmoney are set separately, and neither is derived from the other here.
     */
    private String money; // 佣金

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getYgmoney() {
        return ygmoney;
    }

    public void setYgmoney(String ygmoney) {
        this.ygmoney = ygmoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
