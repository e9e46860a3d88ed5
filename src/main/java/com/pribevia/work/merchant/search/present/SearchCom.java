/*
 * Declares the order search action, taking a type and a keyword.
 */
package com.pribevia.work.merchant.search.present;

public interface SearchCom {
    void searchOrder(String type, String keyword);
}
