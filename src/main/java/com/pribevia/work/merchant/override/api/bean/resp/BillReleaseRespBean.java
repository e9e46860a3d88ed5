package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.BillReleaseDataBean;

public class BillReleaseRespBean extends BaseRespBean {

    public BillReleaseDataBean data;

}
