/*
 * Serializable bean for one item on sale, with getters and setters only. Prices, counts and the
 * time are all strings, and picarr is held as given, not copied; unset fields stay null.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品
 */
public class Commodity implements Serializable {

    private String id; // 商品id
    private String title; // 商品标题
    private String thumb; // 缩略图
    private List<String> picarr; // 商品图片（数组）
    private String content; // 图文详情（HTML）
    private String qishu; // 期数
    /**
     * A string price, so the cost of several entries needs it parsed, e.g. 5 entries at 1.00 gives
     * 5.00.
     */
    private String yunjiage; // 每人次单价
    private String zongrenshu; // 总需人次
    private String canyurenshu; // 已参与人次
    /**
     * shenyurenshu is stored apart from zongrenshu and canyurenshu, and nothing here keeps the
     * three consistent.
     */
    private String shenyurenshu; // 剩余人次
    /**
     * Held as a string, so a countdown needs it parsed with that pattern into a Date, for instance
     * via SimpleDateFormat, and then compared with the current time.
     */
    private String xsjx_time; // 限时揭晓时间（yyyy-MM-dd HH:mm:ss）

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getQishu() {
        return qishu;
    }

    public void setQishu(String qishu) {
        this.qishu = qishu;
    }

    public String getYunjiage() {
        return yunjiage;
    }

    public void setYunjiage(String yunjiage) {
        this.yunjiage = yunjiage;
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

    public String getShenyurenshu() {
        return shenyurenshu;
    }

    public void setShenyurenshu(String shenyurenshu) {
        this.shenyurenshu = shenyurenshu;
    }

    public String getXsjx_time() {
        return xsjx_time;
    }

    public void setXsjx_time(String xsjx_time) {
        this.xsjx_time = xsjx_time;
    }
}
