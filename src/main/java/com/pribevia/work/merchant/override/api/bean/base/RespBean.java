/*
 * A BaseRespBean that also carries a Serializable data payload.
 */
package com.pribevia.work.merchant.override.api.bean.base;

import java.io.Serializable;

@SuppressWarnings("unused")
public class RespBean<T extends Serializable> extends BaseRespBean {
	public T data;
}
