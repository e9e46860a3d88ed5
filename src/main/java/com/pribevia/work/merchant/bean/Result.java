/*
 * Wraps a code, a message and a typed list in data, and converts to and from JSON with Gson using
 * a parameterized type built at run time.
 */
package com.pribevia.work.merchant.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class Result<T> implements Serializable {

	public String code;

	public String msg;

	public List<T> data;

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	public void setData(List<T> data) {
		this.data = data;
	}

	public List<T> getData() {
		return data;
	}

	@Override
	public String toString() {
		return String.format("%s{code='%s', msg='%s', data=%s}",
				Result.class.getSimpleName(), code, msg, data);
	}

	/**
	 * Passes Result<clazz> to Gson so list items become clazz objects, e.g. Result.fromJson(json,
	 * Scan.class) yields data as a List<Scan>; with the raw Result.class they would be read as
	 * maps.
	 */
	public static <T> Result<T> fromJson(String json, Class<T> clazz) {
		return new Gson().fromJson(json, type(Result.class, clazz));
	}

	public String toJson(Class<T> clazz) {
		return new Gson().toJson(this, type(Result.class, clazz));
	}

	/**
	 * Anonymous ParameterizedType reporting clazz as the raw type and args as its type arguments;
	 * getOwnerType reports the superclass.
	 */
	public static <T> ParameterizedType type(final Class<T> clazz,
			final Type... args) {
		return new ParameterizedType() {

			@Override
			public Type getRawType() {
				return clazz;
			}

			@Override
			public Type[] getActualTypeArguments() {
				return args;
			}

			@Override
			public Type getOwnerType() {
				Type superClass = clazz.getSuperclass();
				return superClass == null ? clazz.getGenericSuperclass()
						: superClass;
			}

		};
	}

}
