package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.MemberDataBean;

public class MemberRespBean extends BaseRespBean {

    public MemberDataBean data;

}
