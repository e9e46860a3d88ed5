/*
 * Generic single-method callback taking one argument of type T, stored by CallbackManager.
 */
package com.pribevia.work.merchant.interfase;

public interface IGlobalCallback<T> {
    void executeCallback(T args);
}
