/*
 * Management screen data extending ParameterBean: a list of second-level entries, a nested
 * ParameterBean, title strings, a list of ManageShowBean items from this package, and two name
 * strings.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.origin.ManageSecondBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;

import java.util.List;

/**
 * <p>管理 Bean
 */
public class ManageDataBean extends ParameterBean {

    public List<ManageSecondBean> second;

    public ParameterBean manageShow;

    public String title;

    public String subTitle;

    public List<ManageShowBean> manageShowList;

    public String firstName;

    public String butName;

}
