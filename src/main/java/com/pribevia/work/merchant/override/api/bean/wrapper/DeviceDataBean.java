/*
 * Device list payload with a boolean clear flag, false by default, and a list of device entries.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.DeviceBean;

import java.util.List;

public class DeviceDataBean extends BaseBean {

    public boolean clear;

    public List<DeviceBean> items;

}
