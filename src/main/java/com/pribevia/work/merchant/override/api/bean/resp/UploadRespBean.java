/*
 * Response bean that adds to BaseRespBean one data field holding an UploadDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.UploadDataBean;

public class UploadRespBean extends BaseRespBean {

    public UploadDataBean data;

}
