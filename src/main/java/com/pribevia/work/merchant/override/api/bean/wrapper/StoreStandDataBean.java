/*
 * Gathers the QR code lists, a code URL, stand items and note lines for a store stand page.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.QRCodeBean;
import com.pribevia.work.merchant.override.api.bean.origin.StoreStandBean;

import java.util.List;

@SuppressWarnings("unused")
public class StoreStandDataBean extends BaseBean {
    
    //二维码集合数据
    @SerializedName("items")
    public List<QRCodeBean> items;
    /**
     * code reads the codeUrl key.
     */
    @SerializedName("codeUrl")
    public String code;
    
    /**
     * itemList and noteList have no annotation, so they bind by field name.
     */
    public List<StoreStandBean> itemList;
    
    public List<String> noteList;
    /**
     * A second list of QR codes, read from xcxQrList and kept separate from items.
     */
    @SerializedName("xcxQrList")
    public List<QRCodeBean> xcxQrList;
}
