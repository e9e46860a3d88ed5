package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.MarketIndexBean;

import java.util.List;

public class MarketIndexRespBean extends BaseRespBean {

    public List<MarketIndexBean> data;

}
