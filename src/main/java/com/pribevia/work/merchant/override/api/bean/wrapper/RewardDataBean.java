/*
 * Describes a reward activation page: activation state, amount, progress text, description and
 * page title.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * money stays a String, so the amount is carried as text. isOpen has four states, so do not treat
 * it as a boolean.
 */
@SuppressWarnings("unused")
public class RewardDataBean extends BaseBean {
    // 是否激活(0=未激活，1=已激活，2=20单未完成，3=准时率未达标)
    public int isOpen;
    //红包金额（单位：元）
    public String money;
    //完成次数/总配送单数
    public String title;
    //描述文案
    public String subTitle;
    //页面标题
    public String pageTitle;
}
