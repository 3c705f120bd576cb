/*
 * Serializable item in the newest-announced list: the commodity's id, thumbnail and title, the
 * winning user with their lucky code, the participant count and the winner's buy time. Only the
 * winner is a nested object; every other value is a string held as set.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 最新揭晓
 */
public class NewestAnnounce implements Serializable {

    private String id; // 商品id
    private String thumb; // 缩略图
    private String title; // 商品标题
    /**
     * A nested BaseUser rather than flat fields, so it stays null until a user object is set.
     */
    private BaseUser q_user; // 获得者
    private String q_user_code; // 幸运码
    private String canyurenshu; // 参与人次
    private String time; // 获得者购买时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BaseUser getQ_user() {
        return q_user;
    }

    public void setQ_user(BaseUser q_user) {
        this.q_user = q_user;
    }

    public String getQ_user_code() {
        return q_user_code;
    }

    public void setQ_user_code(String q_user_code) {
        this.q_user_code = q_user_code;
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
}
