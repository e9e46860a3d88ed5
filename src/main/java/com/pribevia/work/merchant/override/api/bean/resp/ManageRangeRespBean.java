package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ManageRangeDataBean;

public class ManageRangeRespBean extends BaseRespBean {

    public ManageRangeDataBean data;

}
