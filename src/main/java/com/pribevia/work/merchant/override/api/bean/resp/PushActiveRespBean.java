package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.PushActiveDataBean;

public class PushActiveRespBean extends BaseRespBean {

    public PushActiveDataBean data;

}
