/*
 * Serializable delivery address split into province, city, district and street lines, plus
 * postcode, receiver and mobile number. Each part is its own string and the class offers no joined
 * form, so callers combine the parts themselves.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class ShippingAddress implements Serializable {

    /**
     * Null on a new object. Nothing in this class assigns it except setId.
     */
    private String id; // 地址id
    private String sheng; // 省
    private String shi; // 市
    private String xian; // 区县
    private String jiedao; // 详细地址
    private String youbian; // 邮编
    private String shouhuoren; // 收货人
    /**
     * Kept as the entered text; this class does not check its format.
     */
    private String mobile; // 手机号码

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getXian() {
        return xian;
    }

    public void setXian(String xian) {
        this.xian = xian;
    }

    public String getJiedao() {
        return jiedao;
    }

    public void setJiedao(String jiedao) {
        this.jiedao = jiedao;
    }

    public String getYoubian() {
        return youbian;
    }

    public void setYoubian(String youbian) {
        this.youbian = youbian;
    }

    public String getShouhuoren() {
        return shouhuoren;
    }

    public void setShouhuoren(String shouhuoren) {
        this.shouhuoren = shouhuoren;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
