/*
 * Serializable record of a show-off post the user has already published: id, issue number, title,
 * content, time, a thumbnail string and a list of photo strings. Every value is held exactly as
 * received and reached only through getters and setters.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已晒单
 */
public class HasShow implements Serializable {

    private String sd_id; // 晒单id
    private String sd_qishu; // 期数
    private String sd_title; // 晒单标题
    private String sd_content; // 晒单内容
    private String sd_time; // 晒单时间
    private String sd_thumbs; // 晒单缩略图
    /**
     * The setter stores the list reference it is handed. When no list has been set, the getter
     * returns null, not an empty list.
     */
    private List<String> sd_photolist; // 晒单图片（数组）

    public String getSd_id() {
        return sd_id;
    }

    public void setSd_id(String sd_id) {
        this.sd_id = sd_id;
    }

    public String getSd_qishu() {
        return sd_qishu;
    }

    public void setSd_qishu(String sd_qishu) {
        this.sd_qishu = sd_qishu;
    }

    public String getSd_title() {
        return sd_title;
    }

    public void setSd_title(String sd_title) {
        this.sd_title = sd_title;
    }

    public String getSd_content() {
        return sd_content;
    }

    public void setSd_content(String sd_content) {
        this.sd_content = sd_content;
    }

    public String getSd_time() {
        return sd_time;
    }

    public void setSd_time(String sd_time) {
        this.sd_time = sd_time;
    }

    public String getSd_thumbs() {
        return sd_thumbs;
    }

    public void setSd_thumbs(String sd_thumbs) {
        this.sd_thumbs = sd_thumbs;
    }

    public List<String> getSd_photolist() {
        return sd_photolist;
    }

    /**
     * Assigns the caller's list directly, so the caller and this object share it.
     */
    public void setSd_photolist(List<String> sd_photolist) {
        this.sd_photolist = sd_photolist;
    }
}
