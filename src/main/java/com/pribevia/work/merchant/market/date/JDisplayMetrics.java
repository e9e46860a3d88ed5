package com.pribevia.work.merchant.market.date;

/**
 * Screen sizes read by AppUtil.getDisplayMetrics.
 */
public class JDisplayMetrics {

    public int displayWidth;

    public int displayHeight;

    public int widthPixels;

    public int heightPixels;

    public float density;

    public float scaledDensity;
}
