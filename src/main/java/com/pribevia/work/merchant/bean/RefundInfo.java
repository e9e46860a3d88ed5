/*
 * Pairs a list of Refund records with one Scan and one Member.
 */
package com.pribevia.work.merchant.bean;

import java.util.List;

public class RefundInfo {

	/**
	 * Gson expects a JSON array for this key; an object there, as RefundDetail takes, makes
	 * parsing fail with a syntax error.
	 */
	List<Refund> returns;

	Scan dingdan;

	Member member;

	public List<Refund> getReturns() {
		return returns;
	}

	public void setReturns(List<Refund> returns) {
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

	@Override
	public String toString() {
		return "RefundInfo{" + "returns=" + returns + ", dingdan=" + dingdan
				+ ", member=" + member + '}';
	}
}
