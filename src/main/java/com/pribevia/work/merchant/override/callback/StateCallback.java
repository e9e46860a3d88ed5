/*
 * State hooks: inspectState returns a boolean, and int-returning handlers cover invalid states and
 * valid states, with a generic value on each valid call.
 */
package com.pribevia.work.merchant.override.callback;

public interface StateCallback
{
    boolean inspectState();
    int onInvalidState();
    <T> int onValidState(final T o);
}
