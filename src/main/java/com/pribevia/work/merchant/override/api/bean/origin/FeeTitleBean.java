/*
 * Extends the FeeBean fee row with a title and a kilometre value, both strings.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

public class FeeTitleBean extends FeeBean {
    public String title;
    public String kilometre;
}
