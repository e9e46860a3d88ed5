/*
 * Response bean adding only a pushvc string to BaseRespBean's fields.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;

public class VCRespBean extends BaseRespBean {

    public String pushvc;
}
