package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ProductDataBean;

public class ProductRespBean extends BaseRespBean {

    public ProductDataBean data;

}
