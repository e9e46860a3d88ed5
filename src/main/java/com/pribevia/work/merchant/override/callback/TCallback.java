/*
 * Callback that takes a B and a C and returns an A.
 */
package com.pribevia.work.merchant.override.callback;

public interface TCallback<A, B, C>
{
    A caller(B b, C c);
}
