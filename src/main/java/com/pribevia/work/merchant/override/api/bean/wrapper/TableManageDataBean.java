/*
 * Holds one page of table numbers with the current page, the total page count and the page title.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.origin.TableBean;

import java.util.List;

/**
 * The page counters are ints and read 0 when absent.
 */
@SuppressWarnings("unused")
public class TableManageDataBean extends ParameterBean {
    //当前页数
    public int page;
    //总页数
    public int pageTotal;
    //头部标题
    public String pageTitle;
    //桌号集合
    public List<TableBean> list;
}
