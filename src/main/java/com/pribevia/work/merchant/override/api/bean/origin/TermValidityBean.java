/*
 * Describes a selectable option with a name, a price, a discount and a selected flag, built
 * through chained constructors.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class TermValidityBean extends BaseBean {

    public int id;
    public String name;
    public String isRight;
    public String price;
    public String priceUnit;
    public String grayDesc;
    public String discount;
    public String password;
    public boolean selected;

    public TermValidityBean(String name, boolean selected) {
        this(name);
        this.selected = selected;
    }

    public TermValidityBean(String name, String discount) {
        this(name);
        this.discount = discount;
    }

    public TermValidityBean(String name) {
        this.name = name;
    }

    /**
     * Chains to (name, discount), which in turn chains to (name), so name, discount and selected
     * are all set.
     */
    public TermValidityBean(String name, String discount, boolean selected) {
        this(name, discount);
        this.selected = selected;
    }

    /**
     * Leaves every field at its default: null strings, id 0 and selected false.
     */
    public TermValidityBean() {
    }

}
