package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ImageScaleDataBean;

public class ImageScaleRespBean extends BaseRespBean {

    public ImageScaleDataBean data;

}
