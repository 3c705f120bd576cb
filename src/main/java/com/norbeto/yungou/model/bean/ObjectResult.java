/*
 * Generic response carrying one data object of type T, next to the code and message inherited from
 * Result.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 返回单个对象的结果
 */
public class ObjectResult<T> extends Result implements Serializable {

    private T data; // 数据

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
