/*
 * Serializable row in the withdrawal history: time, amount, fee, audit status and bank card
 * number, all held as strings.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 提现记录
 */
public class WithdrawRecord implements Serializable {

    private String time; // 提现时间
    private String money; // 提现金额
    private String procefees; // 手续费
    /**
     * Compared as text. Only "0" has a stated meaning, and this class gives no meaning to any
     * other code.
     */
    private String auditstatus; // 审核状态（0：等待审核）
    /**
     * Kept as given; this class neither masks nor shortens it.
     */
    private String banknumber; // 银行卡号

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getProcefees() {
        return procefees;
    }

    public void setProcefees(String procefees) {
        this.procefees = procefees;
    }

    public String getAuditstatus() {
        return auditstatus;
    }

    public void setAuditstatus(String auditstatus) {
        this.auditstatus = auditstatus;
    }

    public String getBanknumber() {
        return banknumber;
    }

    public void setBanknumber(String banknumber) {
        this.banknumber = banknumber;
    }
}
