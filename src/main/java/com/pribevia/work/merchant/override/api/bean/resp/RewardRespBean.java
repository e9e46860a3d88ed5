/*
 * Response bean that adds to BaseRespBean one data field holding a RewardDataBean.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.RewardDataBean;

public class RewardRespBean extends BaseRespBean {

    public RewardDataBean data;

}
