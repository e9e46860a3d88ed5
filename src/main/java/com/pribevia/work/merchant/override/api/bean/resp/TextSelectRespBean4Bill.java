/*
 * Response bean whose data field holds one TextSelectDataBean wrapper instead of a plain list.
 */
package com.pribevia.work.merchant.override.api.bean.resp;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.TextSelectDataBean;

public class TextSelectRespBean4Bill extends BaseRespBean {

    public TextSelectDataBean data;

}
