package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ManageDataBean;

public class ManageRespBean extends BaseRespBean {

    public ManageDataBean data;

}
