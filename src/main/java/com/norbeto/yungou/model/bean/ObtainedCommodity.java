/*
 * Serializable record of a commodity the user won. It joins what was paid with how the item ships:
 * name, thumbnail, issue, participant count, unit price, total, shipping fee, courier and tracking
 * number. Every value is a string, so nothing here checks that the amounts agree with each other.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 获得的商品
 */
public class ObtainedCommodity implements Serializable {

    private String thumb; // 缩略图
    private String shopname; // 商品名称
    private String shopqishu; // 期数
    private String gonumber; // 参与人次
    private String yunjiage; // 每人次单价
    /**
     * Stored as set and never derived here from gonumber times yunjiage. For example, 5 joins at a
     * unit price of 1 would not force this field to read 5.
     */
    private String moneycount; // 总金额
    private String company_money; // 运费
    private String company; // 快递公司
    /**
     * Read together with company to identify the shipment. Both stay null until set.
     */
    private String company_code; // 快递单号

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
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

    public String getYunjiage() {
        return yunjiage;
    }

    public void setYunjiage(String yunjiage) {
        this.yunjiage = yunjiage;
    }

    public String getMoneycount() {
        return moneycount;
    }

    public void setMoneycount(String moneycount) {
        this.moneycount = moneycount;
    }

    public String getCompany_money() {
        return company_money;
    }

    public void setCompany_money(String company_money) {
        this.company_money = company_money;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }
}
