/*
 * Holds one refund record as a flat set of string fields, with plain getters and setters and a
 * toString that lists every field. RefundDetail carries a single Refund under returns, while
 * RefundInfo carries a list of them under the same name. No field has @SerializedName, so when
 * read with Gson, as the Result helper does, each JSON key must equal the field name exactly.
 */
package com.pribevia.work.merchant.bean;

public class Refund {

	/**
	 * Separate from order_id, detail_id, store_id and pro_id; nothing here checks any of these ids
	 * against each other.
	 */
	String id;

	String type;

	String pro_num;

	String order_id;

	String detail_id;

	String store_id;

	String pro_id;

	/**
	 * A status held as text; compare it as a string, since nothing here maps it to a fixed set of
	 * values.
	 */
	String returns_status;

	/**
	 * amount, refund_fee and refund_balance are all text; parse them before doing sums, and guard
	 * against null when a key is missing from the source.
	 */
	String amount;

	/**
	 * refuse, description and other_description are kept as separate free-text fields.
	 */
	String refuse;

	String description;

	String refund_fee;

	String refund_balance;

	/**
	 * name, pro_name, store_name and nick_name are four separate fields, and none falls back to
	 * another when it is null.
	 */
	String name;

	String pro_name;

	/**
	 * d_price, sp_price and tol_price are likewise strings; no relation between them is computed
	 * or enforced here.
	 */
	String d_price;

	String param;

	String rebate_type;

	String sp_price;

	String tol_price;

	String pic;

	/**
	 * source, zf_status, store_name, zhuohao, prople_num, vip, companycn and address share their
	 * names with fields of Scan, but each object holds its own value and nothing keeps them in
	 * step.
	 */
	String source;

	String zf_status;

	String store_name;

	String zhuohao;

	String prople_num;

	/**
	 * Time kept as received text; no format is parsed or checked.
	 */
	String input_time;

	String nick_name;

	/**
	 * mobile and nick_name are included in toString, so logging a Refund writes them out in full.
	 */
	String mobile;

	String vip;

	String other_description;

	String companycn;

	String address;

	/**
	 * Getters appear in a different order from the field declarations; the order carries no
	 * meaning for Java or Gson.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPro_num() {
		return pro_num;
	}

	public void setPro_num(String pro_num) {
		this.pro_num = pro_num;
	}

	public String getDetail_id() {
		return detail_id;
	}

	public void setDetail_id(String detail_id) {
		this.detail_id = detail_id;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getRefuse() {
		return refuse;
	}

	public void setRefuse(String refuse) {
		this.refuse = refuse;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRefund_fee() {
		return refund_fee;
	}

	public void setRefund_fee(String refund_fee) {
		this.refund_fee = refund_fee;
	}

	public String getRefund_balance() {
		return refund_balance;
	}

	public void setRefund_balance(String refund_balance) {
		this.refund_balance = refund_balance;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getD_price() {
		return d_price;
	}

	public void setD_price(String d_price) {
		this.d_price = d_price;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public String getRebate_type() {
		return rebate_type;
	}

	public void setRebate_type(String rebate_type) {
		this.rebate_type = rebate_type;
	}

	public String getSp_price() {
		return sp_price;
	}

	public void setSp_price(String sp_price) {
		this.sp_price = sp_price;
	}

	public String getTol_price() {
		return tol_price;
	}

	public void setTol_price(String tol_price) {
		this.tol_price = tol_price;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getPro_id() {
		return pro_id;
	}

	public void setPro_id(String pro_id) {
		this.pro_id = pro_id;
	}

	public String getReturns_status() {
		return returns_status;
	}

	public void setReturns_status(String returns_status) {
		this.returns_status = returns_status;
	}

	public String getPro_name() {
		return pro_name;
	}

	public void setPro_name(String pro_name) {
		this.pro_name = pro_name;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getZf_status() {
		return zf_status;
	}

	public void setZf_status(String zf_status) {
		this.zf_status = zf_status;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public String getZhuohao() {
		return zhuohao;
	}

	public void setZhuohao(String zhuohao) {
		this.zhuohao = zhuohao;
	}

	public String getProple_num() {
		return prople_num;
	}

	public void setProple_num(String prople_num) {
		this.prople_num = prople_num;
	}

	public String getInput_time() {
		return input_time;
	}

	public void setInput_time(String input_time) {
		this.input_time = input_time;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getOther_description() {
		return other_description;
	}

	public void setOther_description(String other_description) {
		this.other_description = other_description;
	}

	public String getCompanycn() {
		return companycn;
	}

	public void setCompanycn(String companycn) {
		this.companycn = companycn;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Builds the text by plain concatenation, so null fields print as 'null' inside the quotes.
	 */
	@Override
	public String toString() {
		return "Refund{" + "id='" + id + '\'' + ", type='" + type + '\''
				+ ", pro_num='" + pro_num + '\'' + ", order_id='" + order_id
				+ '\'' + ", detail_id='" + detail_id + '\'' + ", store_id='"
				+ store_id + '\'' + ", pro_id='" + pro_id + '\''
				+ ", returns_status='" + returns_status + '\'' + ", amount='"
				+ amount + '\'' + ", refuse='" + refuse + '\''
				+ ", description='" + description + '\'' + ", refund_fee='"
				+ refund_fee + '\'' + ", refund_balance='" + refund_balance
				+ '\'' + ", name='" + name + '\'' + ", pro_name='" + pro_name
				+ '\'' + ", d_price='" + d_price + '\'' + ", param='" + param
				+ '\'' + ", rebate_type='" + rebate_type + '\''
				+ ", sp_price='" + sp_price + '\'' + ", tol_price='"
				+ tol_price + '\'' + ", pic='" + pic + '\'' + ", source='"
				+ source + '\'' + ", zf_status='" + zf_status + '\''
				+ ", store_name='" + store_name + '\'' + ", zhuohao='"
				+ zhuohao + '\'' + ", prople_num='" + prople_num + '\''
				+ ", input_time='" + input_time + '\'' + ", nick_name='"
				+ nick_name + '\'' + ", mobile='" + mobile + '\'' + ", vip='"
				+ vip + '\'' + ", other_description='" + other_description
				+ '\'' + ", companycn='" + companycn + '\'' + ", address='"
				+ address + '\'' + '}';
	}

}
