/*
 * Groups three independent Commodity lists into one Serializable object. Nothing here prevents the
 * same Commodity from appearing in more than one list, and the getters hand back the stored lists
 * directly.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 限时揭晓、今日更新、明日预告
 */
public class TimeLimit implements Serializable {

    /**
     * Each list is null until its setter runs, so check it before iterating.
     */
    private List<Commodity> jinri_shoplist; // 今日更新
    private List<Commodity> minri_shoplist; // 明日预告
    private List<Commodity> endshoplist; // 限时揭晓

    public List<Commodity> getJinri_shoplist() {
        return jinri_shoplist;
    }

    public void setJinri_shoplist(List<Commodity> jinri_shoplist) {
        this.jinri_shoplist = jinri_shoplist;
    }

    public List<Commodity> getMinri_shoplist() {
        return minri_shoplist;
    }

    public void setMinri_shoplist(List<Commodity> minri_shoplist) {
        this.minri_shoplist = minri_shoplist;
    }

    public List<Commodity> getEndshoplist() {
        return endshoplist;
    }

    public void setEndshoplist(List<Commodity> endshoplist) {
        this.endshoplist = endshoplist;
    }
}
