/*
 * Selectable text item holding both an int Id and a String id, plus a name, content and the
 * selected and isSelf flags.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class TextSelectBean extends BaseBean {

    public int Id;
    public String id;
    public String name;
    public String content;
    public boolean selected;

    public boolean isSelf;

    public TextSelectBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    /**
     * Sets only content; name stays null and selected stays false.
     */
    public TextSelectBean(String content) {
        this.content = content;
    }

    public TextSelectBean() {
    }

}
