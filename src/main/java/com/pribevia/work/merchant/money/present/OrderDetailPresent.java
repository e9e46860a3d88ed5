/*
 * Presenter contract: load one page of filtered order data, and open the filter popup anchored at
 * a view.
 */
package com.pribevia.work.merchant.money.present;

import android.view.View;

import java.util.List;

public interface OrderDetailPresent {
    void onData(int page, String is_tx, List<String> source, List<String> time, String date, String tx_id);

    void onSelect(String crash, List<String> list, String start, String end, View v);
}
