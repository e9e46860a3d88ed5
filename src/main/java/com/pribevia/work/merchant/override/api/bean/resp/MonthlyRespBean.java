package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.MonthlyDataBean;

public class MonthlyRespBean extends BaseRespBean {

    public MonthlyDataBean data;

}
