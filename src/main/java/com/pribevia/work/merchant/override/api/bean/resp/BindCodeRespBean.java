package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.BindCodeDataBean;

public class BindCodeRespBean extends BaseRespBean {

    public BindCodeDataBean data;

}
