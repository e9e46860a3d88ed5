package com.pribevia.work.merchant.crash.present;

import com.pribevia.work.merchant.bean.Crash;

import java.util.List;

/**
 * Callbacks that CrashPresentImp drives: onData for paged loads, onSelect for searches, showDialog
 * for submit results, noData for other codes, and onUserErr for 404, 405 and "500".
 */
public interface ViewCrash {
    public void onData(List<Crash> data); //获取数据
    public void showBottom(String msg);
    public void showDialog(String code,String msg);
    public void noData(String msg);
    public void onSelect(List<Crash> date); //搜索
    public void onUserErr(String code);
}
