package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.BillListBean;

public class BillRespBean extends BaseRespBean {

    public BillListBean data;

}
