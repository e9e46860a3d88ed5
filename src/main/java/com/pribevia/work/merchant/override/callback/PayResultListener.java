/*
 * Three no-argument hooks for a payment's success, error or cancellation.
 */
package com.pribevia.work.merchant.override.callback;

public interface PayResultListener
{
    void onPaySuccess();
    void onPayError();
    void onPayCancel();
}
