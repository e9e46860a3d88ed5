/*
 * Adds public id, path and URL fields for uploaded files and images on top of ParameterBean, with
 * no logic.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;

public class UploadDataBean extends ParameterBean {

    public String id;

    public String path;

    public String picPath;

    public String url;

    public String imgPath;

    public String imgUrl;
}
