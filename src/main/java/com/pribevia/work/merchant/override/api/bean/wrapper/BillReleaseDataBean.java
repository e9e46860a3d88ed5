/*
 * Adds nothing to BillHotBundleBean; it only gives that bean a wrapper-package type name.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.origin.BillHotBundleBean;

public class BillReleaseDataBean extends BillHotBundleBean {


}
