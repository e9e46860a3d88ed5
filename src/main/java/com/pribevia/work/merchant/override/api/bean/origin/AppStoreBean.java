/*
 * Holds a version string and a params string.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class AppStoreBean extends BaseBean {

    public String version;
    public String params;

}
