/*
 * Declares no fields and reuses everything TenantInfoBean defines.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.origin.TenantInfoBean;

/**
 * Exists as a distinct type for this response.
 */
@SuppressWarnings("unused")
public class TenantInfoDataBean extends TenantInfoBean {
}
