/*
 * Holds an id with a small and a large image URL.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class BillCodeBean extends BaseBean {

    public String id;
    public String simUrl;
    public String bigUrl;

}
