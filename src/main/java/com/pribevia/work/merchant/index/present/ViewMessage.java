/*
 * Callbacks for a message list: the loaded messages, an error code, or an empty result.
 */
package com.pribevia.work.merchant.index.present;

import com.pribevia.work.merchant.bean.Message;

import java.util.List;

public interface ViewMessage {
    void setMessage(List<Message> list);
    void onUserErr(String code);
    void onNoData();
}
