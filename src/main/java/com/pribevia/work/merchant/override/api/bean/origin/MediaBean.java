package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * Media info read by MediaHelper: duration (ms), video width and height.
 */
public class MediaBean extends BaseBean {

    public long duration;
    public int width;
    public int height;

    public MediaBean(long duration, int width, int height) {
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

}
