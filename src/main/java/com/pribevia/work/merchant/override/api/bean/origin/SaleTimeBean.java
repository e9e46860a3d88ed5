/*
 * Plain bean for a titled period with start and end strings and an integer state.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class SaleTimeBean extends BaseBean {

    public String id;
    public String title;
    public String start;
    public String end;
    public int state;

}
