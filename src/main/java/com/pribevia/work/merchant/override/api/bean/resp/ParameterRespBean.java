package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.AdvertiseArrBean;

public class ParameterRespBean extends BaseRespBean {

    public AdvertiseArrBean data;

}
