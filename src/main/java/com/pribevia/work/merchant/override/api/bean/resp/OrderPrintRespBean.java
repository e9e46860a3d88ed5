package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.OrderPrintDataBean;

public class OrderPrintRespBean extends BaseRespBean {

    public OrderPrintDataBean data;

}
