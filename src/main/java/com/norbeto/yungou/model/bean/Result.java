/*
 * Base response shape extended by ListResult, MainImageResult and ObjectResult: an int result code
 * and a message string.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 接口返回结果
 */
public class Result implements Serializable {

    /**
     * A code that was never set reads 0, which is not the success value.
     */
    private int result; // 返回码（1：成功）
    private String massage; // 返回信息

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMassage() {
        return massage;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }
}
