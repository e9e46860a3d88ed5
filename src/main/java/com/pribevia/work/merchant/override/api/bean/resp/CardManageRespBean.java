package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.CardManageDataBean;

public class CardManageRespBean extends BaseRespBean {

    public CardManageDataBean data;

}
