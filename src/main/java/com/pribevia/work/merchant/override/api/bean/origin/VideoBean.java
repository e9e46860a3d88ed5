/*
 * Holds a video's title, id, cover image, video address and the string field second, all
 * unannotated.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class VideoBean extends BaseBean {

    public String title;
    public String id;
    public String cover_image;
    public String video;
    public String second;
}
