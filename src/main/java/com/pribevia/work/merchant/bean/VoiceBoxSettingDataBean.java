/*
 * Wraps one public list of VoiceBoxSettingListBean entries; it may be null.
 */
package com.pribevia.work.merchant.bean;

import java.util.List;

public class VoiceBoxSettingDataBean {
    public List<VoiceBoxSettingListBean> list;
}
