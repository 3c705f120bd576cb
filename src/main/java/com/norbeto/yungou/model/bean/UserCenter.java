/*
 * Serializable snapshot of the personal center: name, mobile, signature, verification flag,
 * avatar, balance, points and experience. Values that look numeric stay strings, so any comparison
 * or arithmetic needs parsing by the caller first.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 个人中心
 */
public class UserCenter implements Serializable {

    private String username; // 用户名
    private String mobile; // 手机号码
    private String qianming; // 签名
    /**
     * A string flag, so the verified check is a text comparison with "1". Writing it as
     * "1".equals(getMobilecode()) also handles null.
     */
    private String mobilecode; // 手机是否验证（1：已验证）
    private String img; // 头像
    /**
     * Held as text; parse it before any arithmetic, for example with BigDecimal for a value like
     * "12.50".
     */
    private String money; // 余额
    private String score; // 福分
    private String jingyan; // 经验

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQianming() {
        return qianming;
    }

    public void setQianming(String qianming) {
        this.qianming = qianming;
    }

    public String getMobilecode() {
        return mobilecode;
    }

    public void setMobilecode(String mobilecode) {
        this.mobilecode = mobilecode;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getJingyan() {
        return jingyan;
    }

    public void setJingyan(String jingyan) {
        this.jingyan = jingyan;
    }
}
