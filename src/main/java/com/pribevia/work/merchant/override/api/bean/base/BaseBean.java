package com.pribevia.work.merchant.override.api.bean.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serializable base bean with Gson helpers and a reflective toString.
 */
public class BaseBean implements Serializable {
	private static final long serialVersionUID = 888886697798888888L;

	/**
	 * Field initializers run before the constructor, so lockExclude sees a null mExclude here and
	 * builds a new set.
	 */
	protected final transient Set<String> mExclude = lockExclude();

	/**
	 * from bean convert to JSON-String.
	 * @param gson gson
	 * @return JSON-String
	 */
	public final String toJson(Gson gson) {
		return null == gson ? null : gson.toJson(this);
	}

	/**
	 * from JSON-String convert to bean.
	 * @param gson gson
	 * @param json JSON-String
	 * @param <T> extends from BaseBean
	 * @return parse result.
	 * @throws JsonSyntaxException JSON syntax exception.
	 */
	@SuppressWarnings("unchecked")
	public final <T extends BaseBean> T parseJson(Gson gson, String json) throws JsonSyntaxException {
		// Returns null for a null gson or an empty or null json; the result has the runtime class
		// of this object, not a caller-chosen type.
		return null == gson || TextUtils.isEmpty(json) ? null : (T) gson.fromJson(json, getClass());
	}

	/**
	 * obtain class object's property value .
	 * @return object means
	 */
	@Override
	public String toString() {
		Class<?> clz = getClass();
		List<Class<?>> list = new ArrayList<>();
		// Superclass fields come first, so output order is base class to subclass.
		for (Class<?> c = clz; Object.class != c; c = c.getSuperclass())
			list.add(c);
		Collections.reverse(list);
		Set<String> exclude = lockExclude();
		StringBuilder sBuilder = new StringBuilder();
		for (Class<?> c : list) {
			for (Field f : c.getDeclaredFields()) {
				try {
					f.setAccessible(true);
					String n = f.getName();
					// Names starting with $ are synthetic fields and are skipped.
					if(TextUtils.isEmpty(n) || exclude.contains(n) || n.startsWith("$"))
						continue;
					sBuilder.append(StringHandler.format("%s=%s, ", n, String.valueOf(f.get(this))));
				} catch (Throwable throwable) {
					Log.e(throwable);
				}
			}
		}
		// Trims the trailing ", "; e.g. "a=1, b=2, " becomes "a=1, b=2".
		if(0 != sBuilder.length())
			sBuilder.setLength(sBuilder.length() - 2);
		return StringHandler.format("%s{%s}", clz.getSimpleName(), sBuilder);
	}

	/**
	 * names of the fields left out of toString.
	 * @return result
	 */
	protected Set<String> lockExclude() {
		try {
			// Anonymous HashSet subclass; it keeps a reference to this bean.
			return null == mExclude ? new HashSet<String>() {{
				add("serialVersionUID");
				add("mExclude");
			}} : mExclude;
		} catch(Throwable throwable) {
			Log.e(throwable);
		}
		return mExclude;
	}
}
