package com.norbeto.yungou.model.bean;

/**
 * 地区列表
 */
public class CommonAreaResult extends ListResult<Area1> {

}
