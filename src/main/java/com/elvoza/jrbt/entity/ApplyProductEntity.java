/*
 * Holds one product entry with a name, logo url, click url, apply date and money range, all as
 * strings with plain accessors.
 */
package com.elvoza.jrbt.entity;

/**
 * Description :借款列表实体内部类实体
 */
public class ApplyProductEntity {
	private String applyDate;
	private String clickH5Url;
	/**
	 * Both amounts are strings, so any comparison or arithmetic needs parsing first; nothing here
	 * checks that lowMoney does not exceed highMoney.
	 */
	private String highMoney;
	private String logoPicUrl;
	private String lowMoney;
	private String prodName;

	public String getApplyDate() {
		return applyDate;
	}

	public String getClickH5Url() {
		return clickH5Url;
	}

	public String getHighMoney() {
		return highMoney;
	}

	public String getLogoPicUrl() {
		return logoPicUrl;
	}

	public String getLowMoney() {
		return lowMoney;
	}

	public String getProdName() {
		return prodName;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public void setClickH5Url(String clickH5Url) {
		this.clickH5Url = clickH5Url;
	}

	public void setHighMoney(String highMoney) {
		this.highMoney = highMoney;
	}

	public void setLogoPicUrl(String logoPicUrl) {
		this.logoPicUrl = logoPicUrl;
	}

	public void setLowMoney(String lowMoney) {
		this.lowMoney = lowMoney;
	}

	public void setProdName(String prodName) {
		this.prodName =  prodName ;
	}

}
