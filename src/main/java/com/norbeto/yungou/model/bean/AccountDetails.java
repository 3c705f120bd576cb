/*
 * Plain serializable bean for one line of the account history, with four string fields and plain
 * getters and setters; money stays text, so any sum must parse it first.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 账户明细
 */
public class AccountDetails implements Serializable {

    /**
     * type is free text, not an enum, so callers compare it as a string.
     */
    private String type; // 类型（充值、消费、佣金转入）
    private String content; // 说明
    private String money; // 金额（带正负号）
    private String time; // 时间

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
