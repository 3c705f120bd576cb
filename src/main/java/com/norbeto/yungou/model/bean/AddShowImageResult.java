/*
 * Extends Result with a single string payload read through getData.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 上传晒单图片
 */
public class AddShowImageResult extends Result implements Serializable {

    private String data; // 图片地址

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
