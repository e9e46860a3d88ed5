package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.BillListDataBean;

public class BillListRespBean extends BaseRespBean {

    public BillListDataBean data;

}
