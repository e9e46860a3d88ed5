/*
 * Utilities for copying objects, turning getter results into maps and JSON, splitting lists and
 * flattening arrays, built on Java reflection, serialization and Gson. Most methods catch
 * Throwable, report it and return a fallback instead of throwing: null, the input, an empty
 * collection or a default string. Callers therefore have to check results rather than rely on
 * exceptions. filterJson feeds build into toJson, copy reads each value through the private get,
 * and mergeJson serializes what merge returns. No state is shared; the class has only static
 * methods and a private constructor.
 */
package com.pribevia.work.merchant.override.helper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.merchant.override.handler.StringHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObjectHelper {

	private ObjectHelper() {
	}

	@SuppressWarnings("unchecked")
	public static <T extends Serializable> T clone(T t) {
		T result = null;
		// The fallback result is a new instance from the no-arg constructor. The serialization
		// round trip below replaces it when it succeeds, so if only the round trip fails the
		// caller gets a default-constructed object, and if both fail it gets null.
		try {
			result = (T) t.getClass().newInstance();
		} catch (Throwable e) {
			Log.e(e);
		}
		try {
			// This is a deep copy: t is written to an in-memory byte stream and read back, so
			// every object reachable from t must be Serializable.
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			objectOutputStream.writeObject(t);
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
			ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
			result = (T) objectInputStream.readObject();
		} catch (Throwable e) {
			Log.e(e);
		}
		return result;
	}

	/**
	 * Values flow from target into origin, and origin is what is returned. When origin is null,
	 * target is returned only if override[0] is true; otherwise the result is null.
	 */
	@SuppressWarnings("unchecked")
	@SafeVarargs
	public static <T> T copy(T origin, T target, Boolean... override) {
		try {
			if (origin == null) {
				if (target != null) {
					if (override != null && override.length > 0 && override[0]) {
						return target;
					}
				}
			} else if (target != null) {
				Class<?> originClass = origin.getClass();
				Class<?> targetClass = target.getClass();
				// This set merges fields declared on origin's own class (any visibility) with its
				// public fields (including inherited ones). Field equality drops the duplicates
				// that public declared fields would otherwise add twice.
				Set<Field> fields = new HashSet<Field>() {{
					try {
						addAll(Arrays.asList(originClass.getDeclaredFields()));
					} catch (Throwable e) {
						Log.e(e);
					}
					try {
						addAll(Arrays.asList(originClass.getFields()));
					} catch (Throwable e) {
						Log.e(e);
					}
				}};
				for (Field field : fields) {
					if (field != null) {
						try {
							// Each field is looked up by name on target's class through get. A
							// missing name, a type mismatch or a final field fails on its own and
							// only skips that field; each pair that is copied is logged.
							field.setAccessible(true);
							String name = field.getName();
							Object value = get(targetClass, target, name);
							field.set(origin, value);
							Log.e(String.format("%s -> %s", name, value));
						} catch (Throwable e) {
							Log.e(e);
						}
					}
				}
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		return origin;
	}

	public static <T> List<List<T>> generate(List<T> datas, int length) {
		List<List<T>> lists = new ArrayList<List<T>>();
		try {
			if (datas != null && !datas.isEmpty()) {
				int limit = datas.size();
				// length must be positive. For example, 7 items with length 3 give the ranges
				// [0,3), [3,6) and [6,7); the last chunk is shorter, and every chunk is a subList
				// view backed by datas.
				for (int start = 0, range = 0; start < limit; start = range) {
					range = range + Math.min(limit - range, length);
					lists.add(datas.subList(start, range));
				}
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		return lists;
	}

	public static <T> Map<String, Object> build(T t) {
		return build(t, "get");
	}

	/**
	 * Only methods declared directly on t's class are used, not inherited ones. Each must take no
	 * parameters and have a name starting with filter. The key is the name with the prefix cut
	 * off, passed through StringHandler.lowercase, so getUserName is keyed from "UserName". A null
	 * or empty filter takes every no-arg method under its full name. Null results and Class values
	 * are skipped, and a null t gives an empty map.
	 */
	public static <T> Map<String, Object> build(T t, String filter) {
		Map<String, Object> datas = new HashMap<String, Object>();
		try {
			Class<?> clazz = t.getClass();
			int length = filter == null ? 0 : filter.length();
			for (Method method : clazz.getDeclaredMethods()) {
				try {
					String name = method.getName();
					Class<?>[] params = method.getParameterTypes();
					if ((params == null || params.length == 0) && (length == 0 || name.startsWith(filter))) {
						method.setAccessible(true);
						String key = name.substring(length);
						Object value = method.invoke(t);
						if (value != null && !(value instanceof Class<?>)) {
							datas.put(StringHandler.lowercase(key), value);
						}
					}
				} catch (Throwable e) {
					Log.e(e);
				}
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		return datas;
	}

	public static <A> String filterJson(A a) {
		return filterJson(a, "{}");
	}

	public static <A, B> String filterJson(A a, B b) {
		return filterJson(a, b, "get");
	}

	/**
	 * The prefix comes from StringHandler.finds(filters). A non-empty prefix with a non-null a
	 * serializes a's getter map from build rather than a's fields. Otherwise, or after a failure,
	 * a is passed straight to toJson, with b as the fallback.
	 */
	@SafeVarargs
	public static <A, B> String filterJson(A a, B b, String... filters) {
		try {
			if (a != null) {
				String filter = StringHandler.finds(filters);
				if (!StringHandler.isEmpty(filter)) {
					return toJson(build(a, filter), b);
				}
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		return toJson(a, b);
	}

	public static <A> String toJson(A a) {
		return toJson(a, "{}");
	}

	/**
	 * A null a or a Gson failure returns String.valueOf(b). The one-argument form therefore yields
	 * "{}", and a null b yields "null".
	 */
	public static <A, B> String toJson(A a, B b) {
		try {
			if (a != null) {
				return new Gson().toJson(a);
			}
		} catch (Throwable e) {
			Log.e(e);
		}

		return String.valueOf(b);
	}

	public static <T> T find(List<T> datas, T t) {
		return find(datas, t, 0);
	}

	/**
	 * t is returned unless it is null; then the element at index is used as a default when index
	 * is in range. For example, find(list, null) gives list.get(0) for a non-empty list and null
	 * for an empty one.
	 */
	public static <T> T find(List<T> datas, T t, int index) {
		try {
			if (t == null && datas != null && index >= 0 && index < datas.size()) {
				return datas.get(index);
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		return t;
	}

	/**
	 * The json varargs are consulted only when merging or serializing throws, via
	 * StringHandler.find on "{}" and those values. If both maps are null, toJson's own default
	 * turns the null merge result into "{}".
	 */
	@SafeVarargs
	public static String mergeJson(Map self, Map other, String... json) {
		String result = "{}";
		try {
			result = toJson(merge(self, other));
		} catch (Throwable e) {
			Log.e(e);
			result = StringHandler.find(result, json);
		}
		return result;
	}

	/**
	 * When both maps exist, self is changed in place and returned, with other's entries
	 * overwriting equal keys. When either map is null, the other one is returned as is, so the
	 * result is always one of the arguments or null.
	 */
	public static Map merge(Map self, Map other) {
		Map map = null;
		try {
			if (other == null) {
				map = self;
			} else if (self == null) {
				map = other;
			} else {
				map = self;
				if (!other.isEmpty()) {
					map.putAll(other);
				}
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		return map;
	}

	/**
	 * Blank input or a parse failure leaves the empty HashMap created above.
	 */
	public static Map<String, ?> convert(String json) {
		Map<String, ?> datas = new HashMap<String, Object>();
		try {
			if (!StringHandler.isEmpty(json)) {
				datas = new Gson().fromJson(json, new TypeToken<Map<String, ?>>() {}.getType());
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		return datas;
	}

	/**
	 * Returns null for blank json, a null class or a parse failure.
	 */
	public static <T> T convert(String json, Class<T> clazz) {
		T data = null;
		try {
			if (!StringHandler.isEmpty(json) && clazz != null) {
				data = new Gson().fromJson(json, clazz);
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		return data;
	}

	public static <T> Collection<T> defValue(Collection<T> t, Collection<T> def) {
		// An empty collection counts as missing, just like null.
		if (t == null || t.isEmpty()) {
			return def;
		}
		return t;
	}

	/**
	 * Sums the inner array lengths and skips null rows; this is the target length T2O needs. For
	 * example, {{a,b},null,{c}} gives 3.
	 */
	public static <T> int T2OSize(T[][] datas) {
		int size = 0;
		if (datas != null) {
			try {
				for (T[] data : datas) {
					try {
						if (data != null) {
							size = size + data.length;
						}
					} catch (Throwable e) {
						e.printStackTrace();
						break;
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return size;
	}

	/**
	 * Rows are copied in order, and index carries across rows. A null row fails and is logged,
	 * then skipped. When target is too short, each row stops at its first failed store, so target
	 * ends up holding only the first target.length elements.
	 */
	public static <T> T[] T2O(T[][] source, T[] target) {
		if (source != null && target != null) {
			try {
				int index = 0;
				for (T[] array : source) {
					try {
						for (T t : array) {
							try {
								target[index++] = t;
							} catch (Throwable e) {
								Log.e(e);
								break;
							}
						}
					} catch (Throwable e) {
						Log.e(e);
					}
				}
			} catch (Throwable e) {
				Log.e(e);
			}
		}
		return target;
	}

	/**
	 * Appends the elements of each non-empty array in order and returns the same target instance.
	 * Null arrays are skipped.
	 */
	public static <T> Collection<T> convert(Collection<T[]> source, Collection<T> target) {
		if (source != null && target != null) {
			try {
				for (T[] array : source) {
					try {
						if (array != null && array.length > 0) {
							target.addAll(Arrays.asList(array));
						}
					} catch (Throwable e) {
						Log.e(e);
					}
				}
			} catch (Throwable e) {
				Log.e(e);
			}
		}
		return target;
	}

	public static String[] array(Collection<String> collection) {
		// The new array is sized to the collection, or has length 0 for null.
		return array(collection, new String[collection == null ? 0 : collection.size()]);
	}

	/**
	 * Fills from index 0 in iteration order. A shorter array stops at the overflow with the
	 * elements that fit; a longer one keeps its trailing slots unchanged.
	 */
	public static <T> T[] array(Collection<T> collection, T[] array) {
		try {
			if (collection != null && array != null && !collection.isEmpty()) {
				Iterator<T> iterator = collection.iterator();
				for (int index = 0; iterator.hasNext(); ++index) {
					array[index] = iterator.next();
				}
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		return array;
	}

	/**
	 * The key is tried first as a public field (including inherited ones), then as a field of any
	 * visibility declared on clazz itself. A name that is neither throws NoSuchFieldException,
	 * which copy catches per field.
	 */
	@SuppressWarnings("unchecked")
	private static <T> Object get(Class<?> clazz, T t, String key) throws NoSuchFieldException, IllegalAccessException {
		Object value;
		try {
			value = clazz.getField(key).get(t);
		} catch (Throwable e) {
			Log.e(e);
			Field field = clazz.getDeclaredField(key);
			field.setAccessible(true);
			value = field.get(t);
		}
		return value;
	}

}
