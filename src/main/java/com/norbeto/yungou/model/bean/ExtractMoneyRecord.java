package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 提现记录
 */
public class ExtractMoneyRecord implements Serializable {

}
