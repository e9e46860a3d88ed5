/*
 * A boolean inspect check, plus int-returning handlers for the connected case, given a type, and
 * for the unconnected case.
 */
package com.pribevia.work.merchant.override.callback;

public interface CCallback
{
    boolean inspect();
    int onConnected(int type);
    int onUnconnected();
}
