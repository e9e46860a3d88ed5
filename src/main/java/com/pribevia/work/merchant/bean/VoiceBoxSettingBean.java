/*
 * Response type: whatever BaseRespBean holds, plus one public data object.
 */
package com.pribevia.work.merchant.bean;

import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;

public class VoiceBoxSettingBean extends BaseRespBean {
    public VoiceBoxSettingDataBean data;
}
