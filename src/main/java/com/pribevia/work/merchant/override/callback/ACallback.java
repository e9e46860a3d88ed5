/*
 * Generic callback that takes one B and returns an A.
 */
package com.pribevia.work.merchant.override.callback;

public interface ACallback<A, B>
{
    public abstract A act(B b);
}
