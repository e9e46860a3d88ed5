/*
 * Callback that takes no arguments and returns an array of I.
 */
package com.pribevia.work.merchant.override.callback;

public interface ArgsCallback<I>
{
    I[] callback();
}
