/*
 * Serializable home banner slide: id, title, image address and link, all held as strings.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class MainImage implements Serializable {

    private String id; // id
    private String title; // 标题
    /**
     * MainImageAdapter reads this as the page's image url. A null value leaves that page's view
     * without an image set.
     */
    private String img; // 图片地址
    private String link; // 链接

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
