/*
 * Pairs a ListResult of InvitedFriends with two head counts held as ints. Either count defaults to
 * 0 when its setter is never called.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 邀请好友
 */
public class InvitedFriendsResult extends ListResult<InvitedFriends> implements Serializable {

    private int involvednum; // 参与人数
    private int notinvolvednum; // 没参与的人数

    public int getInvolvednum() {
        return involvednum;
    }

    public void setInvolvednum(int involvednum) {
        this.involvednum = involvednum;
    }

    public int getNotinvolvednum() {
        return notinvolvednum;
    }

    public void setNotinvolvednum(int notinvolvednum) {
        this.notinvolvednum = notinvolvednum;
    }
}
