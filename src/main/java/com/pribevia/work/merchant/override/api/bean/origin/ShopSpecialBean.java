package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * Shop special settings; is_open flag plus up to three labels.
 */
public class ShopSpecialBean extends BaseBean {

    public int is_open;
    public String title;
    public String label_1;
    public String label_2;
    public String label_3;

}
