/*
 * Plain table record: a numeric tableId, the table number as text and two card number strings.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class TableBean extends BaseBean {

    public int tableId;
    public String tableNo;
    public String cardNo1;
    public String cardNo2;

}
