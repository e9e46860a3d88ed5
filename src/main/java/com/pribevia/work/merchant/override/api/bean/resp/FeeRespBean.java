package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.FeeDataBean;

public class FeeRespBean extends BaseRespBean {

    public FeeDataBean data;

}
