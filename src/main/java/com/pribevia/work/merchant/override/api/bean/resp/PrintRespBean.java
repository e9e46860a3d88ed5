package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.PrintDataBean;

/**
 * Receipt data of an order to print.
 */
public class PrintRespBean extends BaseRespBean {

    public PrintDataBean data;

}
