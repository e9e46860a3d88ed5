/*
 * Adds nothing to TenantBundleBean; it only gives the same fields a second type.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

public class TenantInfoBean extends TenantBundleBean {
}
