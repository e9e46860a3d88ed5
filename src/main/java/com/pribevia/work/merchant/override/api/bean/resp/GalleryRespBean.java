package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.GalleryDataBean;

public class GalleryRespBean extends BaseRespBean {

    public GalleryDataBean data;

}
