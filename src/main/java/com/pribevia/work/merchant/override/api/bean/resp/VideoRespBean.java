/*
 * Response bean that adds to BaseRespBean one data field holding a VideoDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VideoDataBean;

public class VideoRespBean extends BaseRespBean {

    public VideoDataBean data;

}
