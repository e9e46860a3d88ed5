package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ProductOrderDataBean;

public class ProductOrderRespBean extends BaseRespBean {

    public ProductOrderDataBean data;

}
