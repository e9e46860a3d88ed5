/*
 * An image entry that can be built in two ways: from an id and a path, or from a picture and a
 * check flag.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class ImageBean extends BaseBean {
    public String pic, imgPath;
    public int is_check;
    public String id;

    public ImageBean() {
    }

    /**
     * Fills only id and imgPath; pic stays null and is_check stays 0.
     */
    public ImageBean(String id, String imgPath) {
        this();
        this.id = id;
        this.imgPath = imgPath;
    }

    /**
     * Fills only pic and is_check; id and imgPath stay null.
     */
    public ImageBean(String pic, int is_check) {
        this();
        this.pic = pic;
        this.is_check = is_check;
    }

}
