/*
 * Response bean that adds to BaseRespBean one data field holding a VideoExtendDataBean payload.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VideoExtendDataBean;

public class VideoExtendRespBean extends BaseRespBean {

    public VideoExtendDataBean data;

}
