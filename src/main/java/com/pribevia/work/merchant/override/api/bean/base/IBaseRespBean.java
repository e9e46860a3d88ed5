/*
 * Abstract base for response beans that hold a numeric code and a message; subclasses decide what
 * counts as success, and the setters return this so calls can be chained.
 */
package com.pribevia.work.merchant.override.api.bean.base;

/**
 * network response data bean base.
 */
public abstract class IBaseRespBean extends BaseBean {
	private static final long serialVersionUID = 8881866797794888888L;

	public int code;

	public String msg;

	/**
	 * whether the response code marks success.
	 *
	 * @return true or false.
	 */
	public abstract boolean isSuccessful();

	public IBaseRespBean setCode(int code) {
		this.code = code;
		return this;
	}

	public IBaseRespBean setMsg(String msg) {
		this.msg = msg;
		return this;
	}

	public IBaseRespBean buildCode(int code) {
		this.code = code;
		return this;
	}

	@SafeVarargs
	public final <T> IBaseRespBean buildMessage(T... tS) {
		try {
			IBaseRespBean bean = this;
			if (null != tS && 0 < tS.length)
				bean.msg = String.valueOf(tS[0]);
			return bean;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return this;
	}
}
