/*
 * Serializable entry in a shipment's tracking history: one line of detail text and its recorded
 * time, both held as strings with no parsing.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 物流信息
 */
public class ExpressInfo implements Serializable {

    private String context; // 物流详情
    private String time; // 时间

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
