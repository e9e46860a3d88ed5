/*
 * Callbacks that receive a page of new orders or an error toast.
 */
package com.pribevia.work.merchant.index.present;

import com.pribevia.work.merchant.bean.NewOrder;

import java.util.List;

public interface NewOrderView {
    void getOrderList(List<NewOrder> result);

    void onNewToast(String code, String msg);
}
