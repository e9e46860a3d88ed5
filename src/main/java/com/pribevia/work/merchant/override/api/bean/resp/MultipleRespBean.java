package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.MultipleDataBean;

public class MultipleRespBean extends BaseRespBean {

    public MultipleDataBean data;

}
