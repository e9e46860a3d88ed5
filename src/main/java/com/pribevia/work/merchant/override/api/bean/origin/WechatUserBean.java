/*
 * Holds a WeChat user's number, picture and name as three string fields.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class WechatUserBean extends BaseBean {
    public String weixin_number,weinxin_pic,weixin_name;
}
