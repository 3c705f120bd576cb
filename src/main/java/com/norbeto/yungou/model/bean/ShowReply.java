/*
 * Holds one reply to a show post as seven String fields, id plus six sdhf_ fields. Each value is
 * stored and returned unchanged by its setter and getter.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 晒单回复
 */
public class ShowReply implements Serializable {

    /**
     * id and sdhf_id are separate fields. The class neither compares them nor derives one from the
     * other, so callers must choose which one to read.
     */
    private String id;
    private String sdhf_id;
    private String sdhf_userid;
    private String sdhf_content;
    /**
     * Kept as a raw String, with no parsing or format check here.
     */
    private String sdhf_time;
    private String sdhf_username;
    /**
     * Like every field here, it stays null until its setter runs.
     */
    private String sdhf_img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSdhf_id() {
        return sdhf_id;
    }

    public void setSdhf_id(String sdhf_id) {
        this.sdhf_id = sdhf_id;
    }

    public String getSdhf_userid() {
        return sdhf_userid;
    }

    public void setSdhf_userid(String sdhf_userid) {
        this.sdhf_userid = sdhf_userid;
    }

    public String getSdhf_content() {
        return sdhf_content;
    }

    public void setSdhf_content(String sdhf_content) {
        this.sdhf_content = sdhf_content;
    }

    public String getSdhf_time() {
        return sdhf_time;
    }

    public void setSdhf_time(String sdhf_time) {
        this.sdhf_time = sdhf_time;
    }

    public String getSdhf_username() {
        return sdhf_username;
    }

    public void setSdhf_username(String sdhf_username) {
        this.sdhf_username = sdhf_username;
    }

    public String getSdhf_img() {
        return sdhf_img;
    }

    public void setSdhf_img(String sdhf_img) {
        this.sdhf_img = sdhf_img;
    }
}
