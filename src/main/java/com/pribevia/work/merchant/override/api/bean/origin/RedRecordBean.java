/*
 * Plain record of an id, a money amount, a mobile number and a time.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

public class RedRecordBean extends ParameterBean {

    public String id;
    public String money;
    public String mobile;
    public String time;

}
