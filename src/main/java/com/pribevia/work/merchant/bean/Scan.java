/*
 * Holds one record as text fields plus a list of Product lines in pro_info, and is the type of the
 * dingdan field in RefundDetail and RefundInfo. Each field has a plain getter and setter with no
 * conversion, so numbers, times and flags reach callers as strings, or as null where the source
 * left them out. toString covers most fields but not the ones declared last, from addr through
 * name.
 */
package com.pribevia.work.merchant.bean;

import java.util.List;

public class Scan {

	String id;

	String type;

	String buy_store_id;

	/**
	 * zf_new_state and zf_status are separate fields; nothing here derives one from the other, so
	 * code reading this state must pick one.
	 */
	String zf_new_state;

	String user_user_id;

	/**
	 * chengjiao_price, price, zongjia, youhui and yue are text; parse before arithmetic, since no
	 * total is checked or computed here, and treat null as a missing value.
	 */
	String chengjiao_price;

	String price;

	/**
	 * input_time, zf_time, cj_time and del_time keep the time as received, with no parsing or
	 * format check.
	 */
	String input_time;

	String zf_time;

	String cj_time;

	String del_time;

	String vip;

	/**
	 * Mixed-case name; under Gson the JSON key must be server_smallClass_id with the same casing.
	 */
	String server_smallClass_id;

	String zongjia;

	String youhui;

	String yue;

	/**
	 * zhuohao and prople_num are text like every other field here, so a numeric comparison needs
	 * parsing first.
	 */
	String zhuohao;

	String prople_num;

	String store_name;

	String zf_status;

	String nick_name;

	/**
	 * mobile and nick_name are included in toString, so logging a Scan writes them out.
	 */
	String mobile;

	String source;

	/**
	 * Product items keep their own pro_num and prices; nothing here sums them into pro_num,
	 * zongjia or any other field of this record.
	 */
	List<Product> pro_info;

	/**
	 * weixin_price, use_balance and spjia, like the later yzf_price, hxzf_price and
	 * use_consume_money, are also strings that need parsing.
	 */
	String weixin_price;

	String use_balance;

	String spjia;

	String qc_name;

	String chexing;

	String pro_num;

	String companycn;

	String address;

	/**
	 * has_record and has_tuikuan are flags kept as text, not booleans, so test them by comparing
	 * string values.
	 */
	String has_record;

	String has_tuikuan;

	String yzf_price;

	String hxzf_price;

	String use_consume_money;

	/**
	 * addr and address are two separate fields; setting one does not change the other.
	 */
	String addr;

	String state;

	String tel;

	/**
	 * Same field name as in PrintData.SetInfo, but the two are separate values with no link in
	 * code.
	 */
	String print_mode;

	String serial_number;

	String name;

	/**
	 * Getters for the last-declared fields come first; the order has no effect on Java or Gson.
	 */
	public String getSerial_number() {
		return serial_number;
	}

	public void setSerial_number(String serial_number) {
		this.serial_number = serial_number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPrint_mode() {
		return this.print_mode;
	}

	public void setPrint_mode(String print_mode) {
		this.print_mode = print_mode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBuy_store_id() {
		return buy_store_id;
	}

	public void setBuy_store_id(String buy_store_id) {
		this.buy_store_id = buy_store_id;
	}

	public String getZf_new_state() {
		return zf_new_state;
	}

	public void setZf_new_state(String zf_new_state) {
		this.zf_new_state = zf_new_state;
	}

	public String getUser_user_id() {
		return user_user_id;
	}

	public void setUser_user_id(String user_user_id) {
		this.user_user_id = user_user_id;
	}

	public String getChengjiao_price() {
		return chengjiao_price;
	}

	public void setChengjiao_price(String chengjiao_price) {
		this.chengjiao_price = chengjiao_price;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getInput_time() {
		return input_time;
	}

	public void setInput_time(String input_time) {
		this.input_time = input_time;
	}

	public String getZf_time() {
		return zf_time;
	}

	public void setZf_time(String zf_time) {
		this.zf_time = zf_time;
	}

	public String getCj_time() {
		return cj_time;
	}

	public void setCj_time(String cj_time) {
		this.cj_time = cj_time;
	}

	public String getDel_time() {
		return del_time;
	}

	public void setDel_time(String del_time) {
		this.del_time = del_time;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getServer_smallClass_id() {
		return server_smallClass_id;
	}

	public void setServer_smallClass_id(String server_smallClass_id) {
		this.server_smallClass_id = server_smallClass_id;
	}

	public String getZongjia() {
		return zongjia;
	}

	public void setZongjia(String zongjia) {
		this.zongjia = zongjia;
	}

	public String getYouhui() {
		return youhui;
	}

	public void setYouhui(String youhui) {
		this.youhui = youhui;
	}

	public String getYue() {
		return yue;
	}

	public void setYue(String yue) {
		this.yue = yue;
	}

	public String getZhuohao() {
		return zhuohao;
	}

	public void setZhuohao(String zhuohao) {
		this.zhuohao = zhuohao;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public String getZf_status() {
		return zf_status;
	}

	public void setZf_status(String zf_status) {
		this.zf_status = zf_status;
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

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Returns the stored list reference itself, so changes made by the caller show in this Scan.
	 */
	public List<Product> getPro_info() {
		return pro_info;
	}

	/**
	 * Stores the given list reference; passing null leaves pro_info null, and later getPro_info
	 * calls return null.
	 */
	public void setPro_info(List<Product> pro_info) {
		this.pro_info = pro_info;
	}

	public String getProple_num() {
		return prople_num;
	}

	public void setProple_num(String prople_num) {
		this.prople_num = prople_num;
	}

	public String getWeixin_price() {
		return weixin_price;
	}

	public void setWeixin_price(String weixin_price) {
		this.weixin_price = weixin_price;
	}

	public String getUse_balance() {
		return use_balance;
	}

	public void setUse_balance(String use_balance) {
		this.use_balance = use_balance;
	}

	public String getSpjia() {
		return spjia;
	}

	public void setSpjia(String spjia) {
		this.spjia = spjia;
	}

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

	public String getPro_num() {
		return pro_num;
	}

	public void setPro_num(String pro_num) {
		this.pro_num = pro_num;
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

	public String getHas_record() {
		return has_record;
	}

	public void setHas_record(String has_record) {
		this.has_record = has_record;
	}

	public String getHas_tuikuan() {
		return has_tuikuan;
	}

	public void setHas_tuikuan(String has_tuikuan) {
		this.has_tuikuan = has_tuikuan;
	}

	public String getYzf_price() {
		return yzf_price;
	}

	public void setYzf_price(String yzf_price) {
		this.yzf_price = yzf_price;
	}

	public String getHxzf_price() {
		return hxzf_price;
	}

	public void setHxzf_price(String hxzf_price) {
		this.hxzf_price = hxzf_price;
	}

	public String getUse_consume_money() {
		return use_consume_money;
	}

	public void setUse_consume_money(String use_consume_money) {
		this.use_consume_money = use_consume_money;
	}

	/**
	 * Plain concatenation, so nulls print as 'null' and the nested Product list uses
	 * Product.toString.
	 */
	@Override
	public String toString() {
		return "Scan{" + "id='" + id + '\'' + ", type='" + type + '\''
				+ ", buy_store_id='" + buy_store_id + '\'' + ", zf_new_state='" + zf_new_state + '\''
				+ ", user_user_id='" + user_user_id + '\''
				+ ", chengjiao_price='" + chengjiao_price + '\'' + ", price='"
				+ price + '\'' + ", input_time='" + input_time + '\''
				+ ", zf_time='" + zf_time + '\'' + ", cj_time='" + cj_time
				+ '\'' + ", del_time='" + del_time + '\'' + ", vip='" + vip
				+ '\'' + ", server_smallClass_id='" + server_smallClass_id
				+ '\'' + ", zongjia='" + zongjia + '\'' + ", youhui='" + youhui
				+ '\'' + ", yue='" + yue + '\'' + ", zhuohao='" + zhuohao
				+ '\'' + ", prople_num='" + prople_num + '\''
				+ ", store_name='" + store_name + '\'' + ", zf_status='"
				+ zf_status + '\'' + ", nick_name='" + nick_name + '\''
				+ ", mobile='" + mobile + '\'' + ", source='" + source + '\''
				+ ", weixin_price='" + weixin_price + '\'' + ", use_balance='"
				+ use_balance + '\'' + ", spjia='" + spjia + '\''
				+ ", pro_info=" + pro_info + ", qc_name='" + qc_name + '\''
				+ ", chexing='" + chexing + '\'' + ", pro_num='" + pro_num
				+ '\'' + ", companycn='" + companycn + '\'' + ", address='"
				+ address + '\'' + ", has_record='" + has_record + '\''
				+ ", has_tuikuan='" + has_tuikuan + '\'' + ", yzf_price='"
				+ yzf_price + '\'' + ", hxzf_price='" + hxzf_price + '\''
				+ ", use_consume_money='" + use_consume_money + '\'' + '}';
	}

}
