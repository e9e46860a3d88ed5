package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.MarketIndexDataBean;

public class MarketIndexNewRespBean extends BaseRespBean {

    public MarketIndexDataBean data;

}
