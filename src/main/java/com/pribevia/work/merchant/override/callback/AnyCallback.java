/*
 * Callback that receives a position and an item of type T and returns an int.
 */
package com.pribevia.work.merchant.override.callback;

public interface AnyCallback<T>
{
    int callback(int position, T obj);
}
