/*
 * Receives the password-change outcome: confirmation, an error message, or a user error code.
 */
package com.pribevia.work.merchant.setting.present;

public interface ViewChangePwd {
    void setConfirm();

    void onError(String msg);

    void onUserErr(String str);
}
