/*
 * Returns an object's simple class name, or "null" for a null reference.
 */
package com.pribevia.work.merchant.override.helper;

public final class ClassHelper {

    private ClassHelper() {
    }

    public static String getSimpleName(Object object) {
        return object == null ? "null" : object.getClass().getSimpleName();
    }
}
