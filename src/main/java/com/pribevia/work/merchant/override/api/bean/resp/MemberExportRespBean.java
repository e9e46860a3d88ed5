package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ExportExportDataBean;

public class MemberExportRespBean extends BaseRespBean {

    public ExportExportDataBean data;

}
