package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ParamInfoDataBean;

public class ParamInfoRespBean extends BaseRespBean {

    public ParamInfoDataBean data;

}
