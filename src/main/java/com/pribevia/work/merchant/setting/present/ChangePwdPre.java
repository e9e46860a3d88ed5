/*
 * Declares a password-change request that takes a type, an oid and three password fields.
 */
package com.pribevia.work.merchant.setting.present;

public interface ChangePwdPre {
    void changePwd(String type, String oid, String opass, String npass, String mpass);
}
