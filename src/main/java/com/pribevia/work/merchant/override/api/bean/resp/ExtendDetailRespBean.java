package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ExtendDetailDataBean;

public class ExtendDetailRespBean extends BaseRespBean {

    public ExtendDetailDataBean data;

}
