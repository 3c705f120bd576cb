package com.norbeto.yungou.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 市
 */
public class Area2 implements Serializable {

    private String area_id; // 地区id
    private String area_name; // 地区名称
    private String area_parent_id; // 上级地区id
    private ArrayList<Area3> district; // 下属区县

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_parent_id() {
        return area_parent_id;
    }

    public void setArea_parent_id(String area_parent_id) {
        this.area_parent_id = area_parent_id;
    }

    public ArrayList<Area3> getDistrict() {
        return district;
    }

    public void setDistrict(ArrayList<Area3> district) {
        this.district = district;
    }
}
