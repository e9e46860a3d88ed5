package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.BillIncreaseDataBean;

public class BillIncreaseRespBean extends BaseRespBean {

    public BillIncreaseDataBean data;

}
