/*
 * Response bean whose data field holds a ShareBean directly, with no wrapper bean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.ShareBean;

public class ShareRespBean extends BaseRespBean {

    public ShareBean data;

}
