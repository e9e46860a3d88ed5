package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.PushMineDataBean;

/**
 * Response envelope of the push record list.
 */
public class PushMineRespBean extends BaseRespBean {

    public PushMineDataBean data;

}
