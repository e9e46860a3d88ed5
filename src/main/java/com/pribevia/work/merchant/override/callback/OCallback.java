package com.pribevia.work.merchant.override.callback;

/**
 * Receives two values and returns an int result.
 */
public interface OCallback<V, I>
{
    int callback(V v, I i);
}
