package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.CategoryDataBean;

public class CategoryRespBean extends BaseRespBean {

    public CategoryDataBean data;

}
