/*
 * Contract for applying one setting given as a string.
 */
package com.pribevia.work.merchant.index.present;

public interface SettingPresent {
    void onSetting(String st);
}
