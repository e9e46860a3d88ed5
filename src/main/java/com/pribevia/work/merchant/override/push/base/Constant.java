package com.pribevia.work.merchant.override.push.base;

/**
 * Server Interface Constant
 *
 */
public interface Constant {
	
	/**
	 * Token Scope
	 */
	String TOKEN_SCOPE = "HCM";
	
	/**
	 * 本地保存的 Push Token
	 */
	String UNIQUE_TOKEN = "unique_token";
	
	/**
	 * 服务器生成的 Alias
	 */
	String UNIQUE_ALIAS = "unique_alias";
	
	/**
	 * 服务器生成的 Label
	 */
	String UNIQUE_LABEL = "unique_label";
	
	/**
	 * 注册
	 * 
	 * @see RCallback#register
	 */
	int TYPE_ALIAS = 0;
	/**
	 * 订阅
	 * 
	 * @see RCallback#register
	 */
	int TYPE_LABEL = 1;
	
}
