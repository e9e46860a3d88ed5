/*
 * Contract for starting an update check with a type and extra arguments.
 */
package com.pribevia.work.merchant.index.present;

public interface IndexPresent {
    void update(String type, Object... args);
}
