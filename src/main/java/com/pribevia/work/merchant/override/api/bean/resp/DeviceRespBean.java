package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.DeviceDataBean;

public class DeviceRespBean extends BaseRespBean {

    public DeviceDataBean data;

}
