/*
 * Callbacks an index screen implements to show a titled toast and a list of UpdateDataBean items.
 */
package com.pribevia.work.merchant.index.present;

import com.pribevia.work.merchant.override.api.bean.wrapper.UpdateDataBean;

import java.util.List;

public interface ViewIndex {
    void showToast(String title, String text);
    void showData( List<UpdateDataBean> dataList);
}
