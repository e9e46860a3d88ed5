/*
 * Two no-argument hooks for confirm and cancel.
 */
package com.pribevia.work.merchant.override.callback;

public interface StatusCallback
{
    void confirm();
    void cancel();
}
