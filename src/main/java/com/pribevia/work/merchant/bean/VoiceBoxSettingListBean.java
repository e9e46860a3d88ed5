/*
 * One list entry: an int id, 0 by default, and device_id.
 */
package com.pribevia.work.merchant.bean;

public class VoiceBoxSettingListBean {
    public int id;
    public String device_id;
}
