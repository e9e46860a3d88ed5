/*
 * Declares a password-change request and a trimmed EditText text reader.
 */
package com.pribevia.work.merchant.repwd.present;

import android.widget.EditText;

public interface RePwdPresent {
    void rePwd(String oldPwd,String newPwd,String rePwd,String phone);
    String getData(EditText editText);
}
