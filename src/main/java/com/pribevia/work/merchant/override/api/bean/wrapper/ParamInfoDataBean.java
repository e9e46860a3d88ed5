/*
 * Parameter info extending ParameterBean: booking and peoType lists of ParamInfoBean, two double
 * values, and an int settle_mode named in snake_case.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.origin.ParamInfoBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;

import java.util.List;

/**
 * 参数 Bean
 */
public class ParamInfoDataBean extends ParameterBean {

    public List<ParamInfoBean> booking;

    public List<ParamInfoBean> peoType;

    public double constPrice;

    public double constRatio;

    public int settle_mode;

}
