/*
 * Share outcome hooks: successful carries a T, and failure carries nothing.
 */
package com.pribevia.work.merchant.override.callback;

public interface ShareCallback<T>
{
    void successful(final T t);
    void failure();
}
