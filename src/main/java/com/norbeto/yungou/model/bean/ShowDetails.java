/*
 * Describes one show post for display: its own sd_ fields, a photo list, the related Announce and
 * Commodity, and the list of ShowReply entries. It is a pure data holder, since each setter keeps
 * the reference it is given and each getter returns it. A list read from a getter and then changed
 * by the caller therefore changes this object's list too. Because it implements Serializable,
 * every non-null field value must itself be serializable for the whole object to serialize.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 晒单分享详情
 */
public class ShowDetails implements Serializable {

    /**
     * Every scalar field here, sd_id and sd_time included, is a String, so any numeric or date
     * handling is left to the reader.
     */
    private String sd_id;
    private String sd_userid;
    private String sd_shopid;
    private String sd_qishu;
    private String sd_ip;
    private String sd_title;
    /**
     * sd_thumbs is a single String while sd_photolist is a list, and the class neither links nor
     * derives one from the other.
     */
    private String sd_thumbs;
    private String sd_content;
    /**
     * Stays null until set, and the setter keeps the caller's list rather than a copy.
     */
    private List<String> sd_photolist; // 图片（数组）
    private String sd_zhan;
    private String sd_ping;
    private String sd_time;
    private String sd_shopsid;
    /**
     * Either related object can be null independently, and nothing here ties them to sd_shopid or
     * sd_qishu.
     */
    private Announce item;
    private Commodity goods;
    private String sd_username;
    private String sd_userimg;
    /**
     * Replies are kept in whatever order the setter received them, and the list is null until set.
     */
    private List<ShowReply> shaidanHueifu;

    public String getSd_id() {
        return sd_id;
    }

    public void setSd_id(String sd_id) {
        this.sd_id = sd_id;
    }

    public String getSd_userid() {
        return sd_userid;
    }

    public void setSd_userid(String sd_userid) {
        this.sd_userid = sd_userid;
    }

    public String getSd_shopid() {
        return sd_shopid;
    }

    public void setSd_shopid(String sd_shopid) {
        this.sd_shopid = sd_shopid;
    }

    public String getSd_qishu() {
        return sd_qishu;
    }

    public void setSd_qishu(String sd_qishu) {
        this.sd_qishu = sd_qishu;
    }

    public String getSd_ip() {
        return sd_ip;
    }

    public void setSd_ip(String sd_ip) {
        this.sd_ip = sd_ip;
    }

    public String getSd_title() {
        return sd_title;
    }

    public void setSd_title(String sd_title) {
        this.sd_title = sd_title;
    }

    public String getSd_thumbs() {
        return sd_thumbs;
    }

    public void setSd_thumbs(String sd_thumbs) {
        this.sd_thumbs = sd_thumbs;
    }

    public String getSd_content() {
        return sd_content;
    }

    public void setSd_content(String sd_content) {
        this.sd_content = sd_content;
    }

    public List<String> getSd_photolist() {
        return sd_photolist;
    }

    public void setSd_photolist(List<String> sd_photolist) {
        this.sd_photolist = sd_photolist;
    }

    public String getSd_zhan() {
        return sd_zhan;
    }

    public void setSd_zhan(String sd_zhan) {
        this.sd_zhan = sd_zhan;
    }

    public String getSd_ping() {
        return sd_ping;
    }

    public void setSd_ping(String sd_ping) {
        this.sd_ping = sd_ping;
    }

    public String getSd_time() {
        return sd_time;
    }

    public void setSd_time(String sd_time) {
        this.sd_time = sd_time;
    }

    public String getSd_shopsid() {
        return sd_shopsid;
    }

    public void setSd_shopsid(String sd_shopsid) {
        this.sd_shopsid = sd_shopsid;
    }

    public Announce getItem() {
        return item;
    }

    public void setItem(Announce item) {
        this.item = item;
    }

    public Commodity getGoods() {
        return goods;
    }

    public void setGoods(Commodity goods) {
        this.goods = goods;
    }

    public String getSd_username() {
        return sd_username;
    }

    public void setSd_username(String sd_username) {
        this.sd_username = sd_username;
    }

    public String getSd_userimg() {
        return sd_userimg;
    }

    public void setSd_userimg(String sd_userimg) {
        this.sd_userimg = sd_userimg;
    }

    public List<ShowReply> getShaidanHueifu() {
        return shaidanHueifu;
    }

    public void setShaidanHueifu(List<ShowReply> shaidanHueifu) {
        this.shaidanHueifu = shaidanHueifu;
    }

}
