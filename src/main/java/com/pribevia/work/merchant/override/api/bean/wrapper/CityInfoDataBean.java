/*
 * Plain address payload: province, city and area names alongside their ids, all as Strings, plus a
 * url field.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class CityInfoDataBean extends BaseBean {

    public String province;

    public String city;

    public String area;

    public String provinceId;

    public String cityId;

    public String areaId;

    public String url;

}
