/*
 * Message payload: a list of MessageBean entries plus three long values, interval, duration and
 * polling, each zero by default.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.MessageBean;

import java.util.List;

/**
 * 消息Bean
 */
public class MessageDataBean extends BaseBean {

    public List<MessageBean> info;

    public long interval;

    public long duration;

    public long polling;

}
