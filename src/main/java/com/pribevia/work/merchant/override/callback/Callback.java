/*
 * Result callback: onSuccessful receives a T and onFailure receives an I.
 */
package com.pribevia.work.merchant.override.callback;

public interface Callback<T, I>
{
    void onSuccessful(T t);
    void onFailure(I i);
}
