/*
 * Generic list response that adds a list of items and a total count to the code and message
 * inherited from Result.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 返回列表的结果
 */
public class ListResult<T> extends Result implements Serializable {

    private List<T> data; // 数据（数组）
    /**
     * An int, so it reads 0 until set. Nothing compares it with the size of data.
     */
    private int dataTotal; // 数据总数

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getDataTotal() {
        return dataTotal;
    }

    public void setDataTotal(int dataTotal) {
        this.dataTotal = dataTotal;
    }
}
