/*
 * Callbacks that SettingPresentImp drives: the Worker list, an error code, or a message text.
 */
package com.pribevia.work.merchant.index.present;

import com.pribevia.work.merchant.bean.Worker;

import java.util.List;

public interface ViewSetting {
    void setUserInfo(List<Worker> storeList);
    void onUserErr(String code);
    void setErr(String err);
}
