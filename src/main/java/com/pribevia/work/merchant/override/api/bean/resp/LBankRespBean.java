package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.LBankDataBean;

public class LBankRespBean extends BaseRespBean {

    public LBankDataBean data;

}
