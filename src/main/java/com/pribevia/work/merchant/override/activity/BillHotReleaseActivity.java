package com.pribevia.work.merchant.override.activity;

/**
 * The old release starter of BillHotListChooseActivity: the flash-sale release form.
 */
public class BillHotReleaseActivity extends BillHotReleaseFreeActivity {
}
