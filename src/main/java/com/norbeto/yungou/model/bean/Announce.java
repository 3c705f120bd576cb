/*
 * Serializable bean for one announced item, with getters and setters only. Counts, price and time
 * are all kept as strings, so any arithmetic or comparison must parse them first; fields never set
 * stay null.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 揭晓商品
 */
public class Announce implements Serializable {

    private String title; // 商品标题
    private String qishu; // 期数
    private String money; // 商品价格
    /**
     * Both counts are strings, so progress needs them parsed, e.g. 30 of 120 gives 0.25.
     */
    private String zongrenshu; // 总需人次
    private String canyurenshu; // 已参与人次
    private String q_end_time; // 揭晓时间
    private String q_user_code; // 幸运码
    private String thumb; // 缩略图
    /**
     * getPicarr returns the held list itself, so changes made through it show in this object.
     */
    private List<String> picarr; // 商品图片（数组）
    private String content; // 图文详情（HTML）

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQishu() {
        return qishu;
    }

    public void setQishu(String qishu) {
        this.qishu = qishu;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getZongrenshu() {
        return zongrenshu;
    }

    public void setZongrenshu(String zongrenshu) {
        this.zongrenshu = zongrenshu;
    }

    public String getCanyurenshu() {
        return canyurenshu;
    }

    public void setCanyurenshu(String canyurenshu) {
        this.canyurenshu = canyurenshu;
    }

    public String getQ_end_time() {
        return q_end_time;
    }

    public void setQ_end_time(String q_end_time) {
        this.q_end_time = q_end_time;
    }

    public String getQ_user_code() {
        return q_user_code;
    }

    public void setQ_user_code(String q_user_code) {
        this.q_user_code = q_user_code;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<String> getPicarr() {
        return picarr;
    }

    public void setPicarr(List<String> picarr) {
        this.picarr = picarr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
