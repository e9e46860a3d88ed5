/*
 * Holds one address record: a contact name and mobile, the street address, province, city and
 * district as code and name pairs, a default_status int, and coordinates kept as strings.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class AddressBean extends BaseBean {

    public String id;
    public String fullname;
    public String mobile;
    public String address;
    public String province_code;
    public String province_name;
    public String city_code;
    public String city_name;
    public String address_city;
    public String district_code;
    public String district_name;
    public int default_status;
    public String latitude;
    public String longitude;

}
