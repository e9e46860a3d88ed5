/*
 * Declares a store presenter's two requests: a filtered list fetch and a removal of store ids.
 */
package com.pribevia.work.merchant.storeMananger.store;

import java.util.List;

public interface StorePre {
    public void getStoreList(final String keyword, final String storetypeid, final String type, final List<String> seller) ;
    public void removeStore(final List<String>sids);
}
