/*
 * Receiver for StoreTypePreImp's outcomes: category lists, refresh signals after other requests,
 * errors and messages.
 */
package com.pribevia.work.merchant.storeMananger.storetype;

import com.pribevia.work.merchant.bean.StoreType;

import java.util.List;

//信息提示
public interface ViewStoreType {
   void onShow(List<StoreType> storeTypeList);
   void  onUserErr(String e);
   void onNodata();
   void onToastStore(String e);
   void setList();
}
