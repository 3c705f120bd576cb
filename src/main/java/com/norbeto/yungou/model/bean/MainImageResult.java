/*
 * Banner response: listItems carries the slides, next to the code and message inherited from
 * Result.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页轮播图
 */
public class MainImageResult extends Result implements Serializable {

    private List<MainImage> listItems; // 轮播图（数组）

    public List<MainImage> getListItems() {
        return listItems;
    }

    public void setListItems(List<MainImage> listItems) {
        this.listItems = listItems;
    }
}
