package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.LinkBankDataBean;

public class LinkBankRespBean extends BaseRespBean {

    public LinkBankDataBean data;

}
