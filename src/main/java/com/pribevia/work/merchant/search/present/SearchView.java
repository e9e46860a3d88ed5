/*
 * Callbacks the search presenter uses to show toasts, order lists, or a re-show.
 */
package com.pribevia.work.merchant.search.present;

import com.pribevia.work.merchant.bean.Order;

import java.util.List;

public interface SearchView {
    void toastInfo(String statusCode, String msg);

    void showStatusData(List<Order> orders);

    void onReShow();
}
