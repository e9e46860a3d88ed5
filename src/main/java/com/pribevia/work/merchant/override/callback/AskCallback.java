/*
 * Adds ask, which returns an A, to Callback's onSuccessful(B) and onFailure(C) hooks.
 */
package com.pribevia.work.merchant.override.callback;

public interface AskCallback<A, B, C> extends Callback<B, C>
{
    A ask();
}
