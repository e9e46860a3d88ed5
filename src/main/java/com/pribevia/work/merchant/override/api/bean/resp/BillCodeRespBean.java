package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.BillCodeDataBean;

public class BillCodeRespBean extends BaseRespBean {

    public BillCodeDataBean data;

}
