/*
 * Callbacks that receive the order date response or a code and message.
 */
package com.pribevia.work.merchant.index.present;

import com.pribevia.work.merchant.override.api.bean.resp.OrderRespBean;

public interface NewOrderDateView {
    void getDateList(OrderRespBean result);

    void onNewToast(String code, String msg);
}
