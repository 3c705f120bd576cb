/*
 * Serializable row for one invited friend: avatar, user name, invite time, a number and a
 * participation status. All five are strings kept exactly as set.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 邀请的好友
 */
public class InvitedFriends implements Serializable {

    private String img; // 头像
    private String sqlname; // 用户名
    private String time; // 邀请时间
    private String number; // 编号
    /**
     * Held as a raw string; this class defines no allowed values for it and checks none.
     */
    private String records; // 参与状态

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSqlname() {
        return sqlname;
    }

    public void setSqlname(String sqlname) {
        this.sqlname = sqlname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }
}
