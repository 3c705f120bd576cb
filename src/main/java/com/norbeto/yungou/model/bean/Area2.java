/*
 * A CommonArea one level below Area1 that holds its Area3 children, the middle level of the
 * three-level tree.
 */
package com.norbeto.yungou.model.bean;

import java.util.ArrayList;

/**
 * 市
 */
public class Area2 extends CommonArea {

    private ArrayList<Area3> district; // 下属区县

    public ArrayList<Area3> getDistrict() {
        return district;
    }

    public void setDistrict(ArrayList<Area3> district) {
        this.district = district;
    }
}
