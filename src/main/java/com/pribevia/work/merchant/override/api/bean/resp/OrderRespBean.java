package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.bean.DateOrdBean;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;

import java.util.List;

/**
 * Order date filters (OrderSearchDateTag.php): data holds the date tags, items the second group,
 * both beside the envelope's code and msg.
 */
public class OrderRespBean extends BaseRespBean {

    public List<DateOrdBean> data;

    public List<DateOrdBean> items;

}
