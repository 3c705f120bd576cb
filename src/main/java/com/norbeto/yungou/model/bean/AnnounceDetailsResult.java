/*
 * Plain data holder for an announcement detail response: it extends Result and adds an Announce,
 * two lists and a NewExpect. Each setter stores its argument, and each getter returns that same
 * reference without checks or copying.
 */
package com.norbeto.yungou.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 揭晓详情
 */
public class AnnounceDetailsResult extends Result implements Serializable {

	private Announce data;
	/**
	 * Both lists stay null until set, so callers must check them before iterating.
	 */
	private List<CommodityBuyRecord> dataRecord;
	private List<HasShow> dataShaidan;
	private NewExpect itemzx;

	public Announce getData() {
		return data;
	}

	public void setData(Announce data) {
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

	public NewExpect getItemzx() {
		return itemzx;
	}

	public void setItemzx(NewExpect itemzx) {
		this.itemzx = itemzx;
	}

}
