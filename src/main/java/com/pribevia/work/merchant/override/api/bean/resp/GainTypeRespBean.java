package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.GainTypeDataBean;

public class GainTypeRespBean extends BaseRespBean {

    public GainTypeDataBean data;

}
