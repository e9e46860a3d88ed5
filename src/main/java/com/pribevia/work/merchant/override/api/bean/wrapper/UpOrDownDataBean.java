/*
 * Reports a listing change: the requested state, the resulting status and its text.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

/**
 * state is the request and status the result. Both use 1 for listing and 0 for delisting.
 */
@SuppressWarnings("unused")
public class UpOrDownDataBean extends BaseBean {
    
    //更新状态：1=立即上架，0=立即下架
    public int state;
    //0=下架成功，1=上架成功
    public int status;
    //状态文字
    public String stateTitle;
}
