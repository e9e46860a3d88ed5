/*
 * Response bean whose data field is a list of UserInfoBean entries; UserInfoRespBean carries just
 * one.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.UserInfoBean;

import java.util.List;

public class UserInfoListRespBean extends BaseRespBean {

    public List<UserInfoBean> data;

}
