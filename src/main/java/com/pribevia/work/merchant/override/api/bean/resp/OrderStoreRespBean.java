package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.OrderBean;

public class OrderStoreRespBean extends BaseRespBean {

    public OrderBean data;

}
