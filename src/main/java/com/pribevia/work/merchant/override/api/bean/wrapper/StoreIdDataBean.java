/*
 * Declares no fields and reuses everything StoreManageBean defines.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.origin.StoreManageBean;

/**
 * Exists as a distinct type for this response.
 */
@SuppressWarnings("unused")
public class StoreIdDataBean extends StoreManageBean {
}
