/*
 * A ListResult of AccountDetails rows plus the balance as one string field, serializable so it can
 * be passed whole.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 账户明细
 */
public class AccountDetailsResult extends ListResult<AccountDetails> implements Serializable {

    private String money; // 账户余额

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
