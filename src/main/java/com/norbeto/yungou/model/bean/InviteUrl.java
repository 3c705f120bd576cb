/*
 * Serializable wrapper around a single invite link string, read and written only through its
 * getter and setter.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 邀请链接
 */
public class InviteUrl implements Serializable {

    private String url; // 邀请链接

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
