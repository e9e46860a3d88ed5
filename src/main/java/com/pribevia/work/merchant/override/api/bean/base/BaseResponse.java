/*
 * A generic response carrying a data payload of type T; it succeeds only when code is 200, and
 * buildTokenError returns an instance coded 404.
 */
package com.pribevia.work.merchant.override.api.bean.base;

public class BaseResponse<T> extends IBaseRespBean {
	private static final long serialVersionUID = 888886697898888888L;

	public T data;

	@Override
	public boolean isSuccessful() {
		return StatusCode.CODE_200 == code;
	}

	public static IBaseRespBean buildTokenError() {
		return new BaseResponse<>().setCode(StatusCode.CODE_404);
	}
}
