package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.CardDataBean;

public class CardRespBean extends BaseRespBean {

    public CardDataBean data;

}
