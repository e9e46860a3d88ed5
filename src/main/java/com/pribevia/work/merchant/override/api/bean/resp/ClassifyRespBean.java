package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.ClassifyBean;

import java.util.List;

public class ClassifyRespBean extends BaseRespBean {

    public List<ClassifyBean> data;

}
