/*
 * Makes the push package's MultipleFunctionActivity available under this package name, adding
 * nothing.
 */
package com.pribevia.work.merchant.override.activity;

public class MultipleFunctionActivity extends com.pribevia.work.merchant.override.push.MultipleFunctionActivity {

}
