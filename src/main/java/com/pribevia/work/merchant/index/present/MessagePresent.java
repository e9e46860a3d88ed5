/*
 * Contract for loading one page of messages into a view.
 */
package com.pribevia.work.merchant.index.present;

public interface MessagePresent {
    void setMessage(int page);
}
