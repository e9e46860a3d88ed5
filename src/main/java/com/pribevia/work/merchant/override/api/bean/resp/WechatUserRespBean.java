/*
 * Response bean whose data field holds a WechatUserBean directly, with no wrapper.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.WechatUserBean;

public class WechatUserRespBean extends BaseRespBean {

    public WechatUserBean data;

}
