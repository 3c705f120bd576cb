/*
 * Serializable pointer to a commodity's newest issue: the commodity id and its issue number, both
 * held as strings.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 最新一期
 */
public class NewExpect implements Serializable {

    private String id; // 商品id
    private String qishu; // 期数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQishu() {
        return qishu;
    }

    public void setQishu(String qishu) {
        this.qishu = qishu;
    }
}
