package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.OpenVIPDataBean;

public class OpenVIPRespBean extends BaseRespBean {

    public OpenVIPDataBean data;

}
