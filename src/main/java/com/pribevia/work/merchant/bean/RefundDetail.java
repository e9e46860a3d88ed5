/*
 * Groups one refund with its related records: a Refund under returns, a Scan under dingdan, plus
 * Member, Pay and TKinfo objects, each with a getter and setter.
 */
package com.pribevia.work.merchant.bean;

public class RefundDetail {

	/**
	 * A single object here, whereas RefundInfo holds a list under the same key, so each class fits
	 * only its own JSON shape.
	 */
	Refund returns;

	Scan dingdan;

	Member member;

	Pay zhifu;

	TKinfo tk_info;

	public Refund getReturns() {
		return returns;
	}

	public void setReturns(Refund returns) {
		this.returns = returns;
	}

	public Scan getDingdan() {
		return dingdan;
	}

	public void setDingdan(Scan dingdan) {
		this.dingdan = dingdan;
	}

	public Member getMember() {
		return member;
	}

	public void setMember(Member member) {
		this.member = member;
	}

	public Pay getZhifu() {
		return zhifu;
	}

	public void setZhifu(Pay zhifu) {
		this.zhifu = zhifu;
	}

	public TKinfo getTk_info() {
		return tk_info;
	}

	public void setTk_info(TKinfo tk_info) {
		this.tk_info = tk_info;
	}

	@Override
	public String toString() {
		return "RefundDetail{" + "returns=" + returns + ", dingdan=" + dingdan
				+ ", member=" + member + ", zhifu=" + zhifu + ", tk_info="
				+ tk_info + '}';
	}
}
