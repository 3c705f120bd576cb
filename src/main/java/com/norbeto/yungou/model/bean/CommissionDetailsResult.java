/*
 * Adds three string totals to a ListResult of CommissionDetails, so one response carries both the
 * detail rows and the summary figures. The accessors store and return values unchanged.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 佣金明细
 */
public class CommissionDetailsResult extends ListResult<CommissionDetails> implements Serializable {

    /**
     * All three totals are strings and must be parsed before doing arithmetic.
     */
    private String shouruTotal; // 收入总计
    private String zhichutotal; // 总支出
    private String total; // 总额

    public String getShouruTotal() {
        return shouruTotal;
    }

    public void setShouruTotal(String shouruTotal) {
        this.shouruTotal = shouruTotal;
    }

    public String getZhichutotal() {
        return zhichutotal;
    }

    public void setZhichutotal(String zhichutotal) {
        this.zhichutotal = zhichutotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
