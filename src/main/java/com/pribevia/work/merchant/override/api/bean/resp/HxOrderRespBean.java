package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.HxOrderBean;

public class HxOrderRespBean extends BaseRespBean {

    public HxOrderBean data;

}
