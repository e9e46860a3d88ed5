package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ExtendListDataBean;

public class ExtendListRespBean extends BaseRespBean {

    public ExtendListDataBean data;

}
