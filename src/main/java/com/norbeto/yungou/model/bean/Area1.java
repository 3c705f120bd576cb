/*
 * A CommonArea that also holds its list of Area2 children, the top level of an Area1, Area2, Area3
 * tree.
 */
package com.norbeto.yungou.model.bean;

import java.util.ArrayList;

/**
 * 省
 */
public class Area1 extends CommonArea {

    private ArrayList<Area2> city; // 下属城市

    public ArrayList<Area2> getCity() {
        return city;
    }

    public void setCity(ArrayList<Area2> city) {
        this.city = city;
    }
}
