package com.pribevia.work.merchant.override.callback;

/**
 * Receives one value and returns an int result.
 */
public interface ICallback<I>
{
    int callback(I i);
}
