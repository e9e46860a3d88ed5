package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.HuiCardDataBean;

public class HuiCardRespBean extends BaseRespBean {

    public HuiCardDataBean data;

}
