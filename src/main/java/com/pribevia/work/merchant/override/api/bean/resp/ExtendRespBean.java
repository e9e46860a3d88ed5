package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ExtendDataBean;

public class ExtendRespBean extends BaseRespBean {

    public ExtendDataBean data;

}
