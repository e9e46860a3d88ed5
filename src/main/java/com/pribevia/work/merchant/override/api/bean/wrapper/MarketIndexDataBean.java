/*
 * Market index data: a list of entries, a title, an index string, and a subtitle that starts with
 * a fixed default text.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;

import java.util.List;

public class MarketIndexDataBean extends ParameterBean {

    public List<MarketIndexBean> items;

    public String title;

    public String subtitle = "超级获客推广";

    public String index;

}
