package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.HuiCardExtendBean;

public class HuiCardExtendRespBean extends BaseRespBean {

    public HuiCardExtendBean data;

}
