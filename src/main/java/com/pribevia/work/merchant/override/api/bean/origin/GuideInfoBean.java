/*
 * Adds three ints, one, two and three, to ParameterBean; each starts at 0.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

public class GuideInfoBean extends ParameterBean {
    public int one, two, three;
}
