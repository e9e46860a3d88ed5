/*
 * Response bean whose data field holds a single UserInfoBean directly, with no wrapper.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.UserInfoBean;

public class UserInfoRespBean extends BaseRespBean {

    public UserInfoBean data;

}
