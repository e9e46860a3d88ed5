/*
 * Callbacks StoreInfoPreImp uses to report store data, user errors, messages and finished edits.
 */
package com.pribevia.work.merchant.storeMananger.storeinfo;

import com.pribevia.work.merchant.bean.Store;

import java.util.List;

//信息提示
public interface ViewStoreInfo {
   void getInitData(List<Store> storeList);
   void  onUserErr(String e);
   void  error();
   void onToastStore(String e);
   void change();
}
