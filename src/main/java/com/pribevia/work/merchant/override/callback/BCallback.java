/*
 * Callback that is called with any number of untyped arguments and returns a T.
 */
package com.pribevia.work.merchant.override.callback;

public interface BCallback<T>
{
    T call(Object ... args);
}
