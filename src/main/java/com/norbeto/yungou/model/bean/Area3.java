package com.norbeto.yungou.model.bean;

/**
 * 区县
 */
public class Area3 extends CommonArea {
}
