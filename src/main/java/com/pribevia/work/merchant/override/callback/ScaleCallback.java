/*
 * Reports a scale change as the old and new int factors.
 */
package com.pribevia.work.merchant.override.callback;

public interface ScaleCallback
{
    void onScaleChanged(int factorOld, int factorNew);
}
