/*
 * Plain bean with an id, a title, small and big image URLs and a download URL.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class StoreStandBean extends BaseBean {

    public String id;
    public String title;
    public String smallImgUrl;
    public String bigImgUrl;
    public String downloadUrl;

}
