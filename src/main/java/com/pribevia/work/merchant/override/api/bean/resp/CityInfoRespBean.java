package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.CityInfoDataBean;

public class CityInfoRespBean extends BaseRespBean {

    public CityInfoDataBean data;

}
