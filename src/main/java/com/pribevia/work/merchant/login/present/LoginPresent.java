/*
 * Login presenter contract: validate the entered fields, read trimmed text from an EditText, and
 * submit the login request.
 */
package com.pribevia.work.merchant.login.present;

import android.widget.EditText;

public interface LoginPresent {
   boolean onTest(String userName,String workNum, String passWord,String type);
   String getData(EditText editText);
   void onLogin(String userName, String workNum, String passWord,String type);
}
