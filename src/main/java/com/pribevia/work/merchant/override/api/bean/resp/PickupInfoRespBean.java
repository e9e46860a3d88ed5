package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.PickupInfoDataBean;

public class PickupInfoRespBean extends BaseRespBean {

    public PickupInfoDataBean data;

}
