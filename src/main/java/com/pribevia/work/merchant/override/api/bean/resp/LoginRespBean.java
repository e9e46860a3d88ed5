package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.LoginDataBean;

import java.util.List;

/**
 * Login answer (MerchantSideSetting.php) as LoginHelper stores it: the first data record is the user.
 */
public class LoginRespBean extends BaseRespBean {

    public List<LoginDataBean> data;

}
