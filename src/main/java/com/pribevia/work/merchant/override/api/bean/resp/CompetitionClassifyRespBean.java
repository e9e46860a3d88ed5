package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.CompetitionClassifyBean;

import java.util.List;

public class CompetitionClassifyRespBean extends BaseRespBean {

    public List<CompetitionClassifyBean> data;

}
