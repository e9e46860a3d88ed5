/*
 * A section with a title, a subtitle, a save key, its ManageItemBean list and an int open state.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

import java.util.List;

public class ManageSecondBean extends BaseBean {
    public String title, subTitle, savekey;
    public List<ManageItemBean> items;
    public int isOpen;

    /**
     * Flips isOpen: 0 becomes 1, and any other value, such as 2, becomes 0. It returns this so
     * calls can be chained.
     */
    public ManageSecondBean updateStatus() {
        this.isOpen = 0 == isOpen ? 1 : 0;
        return this;
    }
}
