package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillPromotionBean;

public class BillPromotionRespBean extends BaseRespBean {

    public BillPromotionBean data;

}
