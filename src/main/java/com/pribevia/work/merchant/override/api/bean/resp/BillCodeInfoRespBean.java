package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.BillCodeInfoDataBean;

public class BillCodeInfoRespBean extends BaseRespBean {

    public BillCodeInfoDataBean data;

}
