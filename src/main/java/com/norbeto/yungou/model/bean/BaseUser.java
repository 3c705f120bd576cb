/*
 * Serializable bean pairing a user id with a user name, both strings with plain getters and
 * setters and no checks; either stays null until it is set.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 用户
 */
public class BaseUser implements Serializable {

    private String uid; // 用户id
    private String username; // 用户名

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
