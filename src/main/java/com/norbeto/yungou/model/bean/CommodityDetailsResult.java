/*
 * Extends Result with a Commodity plus a CommodityBuyRecord list and a HasShow list, the same list
 * pair AnnounceDetailsResult carries. The accessors only store and return the references.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class CommodityDetailsResult extends Result implements Serializable {

    private Commodity data;
    /**
     * Both lists stay null until set, so callers should null-check before iterating.
     */
    private List<CommodityBuyRecord> dataRecord;
    private List<HasShow> dataShaidan;

    public Commodity getData() {
        return data;
    }

    public void setData(Commodity data) {
        this.data = data;
    }

    public List<CommodityBuyRecord> getDataRecord() {
        return dataRecord;
    }

    public void setDataRecord(List<CommodityBuyRecord> dataRecord) {
        this.dataRecord = dataRecord;
    }

    public List<HasShow> getDataShaidan() {
        return dataShaidan;
    }

    public void setDataShaidan(List<HasShow> dataShaidan) {
        this.dataShaidan = dataShaidan;
    }
}
