package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.AmountInfoDataBean;

public class AmountInfoRespBean extends BaseRespBean {

    public AmountInfoDataBean data;

}
