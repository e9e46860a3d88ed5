/*
 * Callbacks that receive a message's detail entries or an error code from a presenter.
 */
package com.pribevia.work.merchant.index.present;

import com.pribevia.work.merchant.bean.MessageDetail;

import java.util.List;

public interface ViewMessageDetail {
    void onMessageDetail(List<MessageDetail> list);
    void onUserErr(String code);
}
