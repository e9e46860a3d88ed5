package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.CouponDataBean;

public class CouponRespBean extends BaseRespBean {

    public CouponDataBean data;

}
