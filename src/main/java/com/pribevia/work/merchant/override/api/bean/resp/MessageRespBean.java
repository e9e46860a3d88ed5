package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.MessageDataBean;

public class MessageRespBean extends BaseRespBean {

    public MessageDataBean data;

}
