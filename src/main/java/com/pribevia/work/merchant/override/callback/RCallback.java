/*
 * Callback that takes varargs of type B and returns an A.
 */
package com.pribevia.work.merchant.override.callback;

public interface RCallback<A, B>
{
    A caller(B... bs);
}
