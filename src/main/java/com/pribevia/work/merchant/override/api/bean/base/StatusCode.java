package com.pribevia.work.merchant.override.api.bean.base;

/**
 * network response status code.
 */
public interface StatusCode {
	/**
	 * Zero is also the code of a new response before any code is set.
	 */
	int CODE_N = 0;

	/**
	 * 200 request success.
	 */
	int CODE_200 = 200;

	int CODE_201 = 201;

	/**
	 * Codes here are matched exactly, so a value like 201404 is its own code and does not mean 201
	 * or 404.
	 */
	int CODE_201404 = 201404;

	int CODE_201406 = 201406;

	int CODE_401 = 401;

	/**
	 * 404 token error.
	 */
	int CODE_404 = 404;

	int CODE_405 = 405;

	int CODE_500 = 500;

	int CODE_90001 = 90001;
}
