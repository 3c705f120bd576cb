/*
 * Serializable bean for one purchase record, with getters and setters only and no checks. Every
 * field is a string except isjiexiao, which is an int, so counts and times need parsing before any
 * arithmetic or comparison. Fields never set stay null, or 0 for isjiexiao.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 闪购记录
 */
public class BuyRecord implements Serializable {

    private String shopid; // 商品id
    private String pic; // 商品图片
    private String shopname; // 商品名称
    private String shopqishu; // 期数
    /**
     * gonumber is held as a string even though it is a count.
     */
    private String gonumber; // 本人参与人次
    private String goucode; // 闪购码
    /**
     * As an int it defaults to 0 when never set, which reads as in progress.
     */
    private int isjiexiao; // 是否已揭晓（0：进行中）
    /**
     * Both counts are strings, so progress needs them parsed, e.g. 30 of 120 gives 0.25.
     */
    private String zongrenshu; // 总需人次
    private String canyurenshu; // 已参与人次
    private String time; // 购买时间
    /**
     * The underscores carry through to the accessor names, e.g. getGet_user_name and
     * setQ_user_code.
     */
    private String get_user_name; // 获得者
    private String q_user_code; // 幸运码

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopqishu() {
        return shopqishu;
    }

    public void setShopqishu(String shopqishu) {
        this.shopqishu = shopqishu;
    }

    public String getGonumber() {
        return gonumber;
    }

    public void setGonumber(String gonumber) {
        this.gonumber = gonumber;
    }

    public String getGoucode() {
        return goucode;
    }

    public void setGoucode(String goucode) {
        this.goucode = goucode;
    }

    public int getIsjiexiao() {
        return isjiexiao;
    }

    public void setIsjiexiao(int isjiexiao) {
        this.isjiexiao = isjiexiao;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGet_user_name() {
        return get_user_name;
    }

    public void setGet_user_name(String get_user_name) {
        this.get_user_name = get_user_name;
    }

    public String getQ_user_code() {
        return q_user_code;
    }

    public void setQ_user_code(String q_user_code) {
        this.q_user_code = q_user_code;
    }
}
