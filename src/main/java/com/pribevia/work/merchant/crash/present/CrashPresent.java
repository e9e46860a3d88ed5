/*
 * Actions a ViewCrash screen calls: show a bottom message, submit an amount, load by page, and
 * search.
 */
package com.pribevia.work.merchant.crash.present;

public interface CrashPresent {

    public void onCrash(String msg);

    /**
     * 确认提醒
     */
    public void confirm(String msg);

    public void onMoney(int page);

    /**
     * 搜索
     */
    public void onSelect(String keyword,String date);
}
