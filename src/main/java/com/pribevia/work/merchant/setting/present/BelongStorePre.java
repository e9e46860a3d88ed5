/*
 * Declares one operation that looks up stores by a name keyword.
 */
package com.pribevia.work.merchant.setting.present;

public interface BelongStorePre {
    void setStore(String storeName);
}
