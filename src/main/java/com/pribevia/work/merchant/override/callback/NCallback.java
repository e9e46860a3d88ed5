/*
 * Callback that takes varargs Objects and returns a T.
 */
package com.pribevia.work.merchant.override.callback;

public interface NCallback<T>
{
    T caller(Object... args);
}
