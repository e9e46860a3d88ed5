/*
 * A response bean with no payload that counts as successful only when code equals 200;
 * buildTokenError returns one with code 404.
 */
package com.pribevia.work.merchant.override.api.bean.base;

public class BaseRespBean extends IBaseRespBean {
	private static final long serialVersionUID = 888886697898888888L;

	@Override
	public boolean isSuccessful() {
		return StatusCode.CODE_200 == code;
	}

	public static IBaseRespBean buildTokenError() {
		return new BaseRespBean().setCode(StatusCode.CODE_404);
	}
}
