/*
 * Holds one product line as plain string fields, each read and written through a getter and setter
 * pair with no checks or conversions; Scan keeps a list of these in pro_info.
 */
package com.pribevia.work.merchant.bean;

public class Product {

	String id;

	String pro_id;

	String param;

	/**
	 * Prices and counts are stored as text; parse them before arithmetic, and expect null when the
	 * source omitted the value, since a String field defaults to null.
	 */
	String price;

	/**
	 * pro_num and num are held separately, and nothing here keeps them in step.
	 */
	String pro_num;

	String num;

	String zhekou;

	String rebate_type;

	String pro_name;

	String pic;

	/**
	 * ss_price, sd_price, chexing and qc_name are left out of toString, so they do not show in
	 * logged output.
	 */
	String ss_price;

	String sd_price;

	String chexing;

	String qc_name;

	public String getQc_name() {
		return qc_name;
	}

	public void setQc_name(String qc_name) {
		this.qc_name = qc_name;
	}

	public String getChexing() {
		return chexing;
	}

	public void setChexing(String chexing) {
		this.chexing = chexing;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPro_id() {
		return pro_id;
	}

	public void setPro_id(String pro_id) {
		this.pro_id = pro_id;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getPro_num() {
		return pro_num;
	}

	public void setPro_num(String pro_num) {
		this.pro_num = pro_num;
	}

	public String getRebate_type() {
		return rebate_type;
	}

	public void setRebate_type(String rebate_type) {
		this.rebate_type = rebate_type;
	}

	public String getZhekou() {
		return zhekou;
	}

	public void setZhekou(String zhekou) {
		this.zhekou = zhekou;
	}

	public String getPro_name() {
		return pro_name;
	}

	public void setPro_name(String pro_name) {
		this.pro_name = pro_name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getSs_price() {
		return ss_price;
	}

	public void setSs_price(String ss_price) {
		this.ss_price = ss_price;
	}

	public String getSd_price() {
		return sd_price;
	}

	public void setSd_price(String sd_price) {
		this.sd_price = sd_price;
	}

	/**
	 * Quotes every listed value, so a null field prints as 'null' in quotes and cannot be told
	 * apart from the text null.
	 */
	@Override
	public String toString() {
		return "Product{" + "id='" + id + '\'' + ", pro_id='" + pro_id + '\''
				+ ", param='" + param + '\'' + ", price='" + price + '\''
				+ ", pro_num='" + pro_num + '\'' + ", num='" + num + '\''
				+ ", zhekou='" + zhekou + '\'' + ", rebate_type='"
				+ rebate_type + '\'' + ", pro_name='" + pro_name + '\''
				+ ", pic='" + pic + '\'' + '}';
	}

}
