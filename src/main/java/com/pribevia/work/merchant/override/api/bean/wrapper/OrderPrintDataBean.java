/*
 * Print payload: a list of device strings and a list of NewPrintData items, both null unless set.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.bean.NewPrintData;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class OrderPrintDataBean extends BaseBean {

    public List<String> devices;

    public List<NewPrintData> items;

}
