/*
 * Carries an id, a name, an image and display text for a push item.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class PushBundleBean extends BaseBean {

    public String id;
    public String name;
    public String image;
    public String title;
    public String describe;

    /**
     * Clears image and returns this, so calls can chain.
     */
    public PushBundleBean resetImage() {
        image = null;
        return this;
    }

}
