package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.AreaBean;

import java.util.List;

public class AreaListRespBean extends BaseRespBean {

    public List<AreaBean> data;

}
