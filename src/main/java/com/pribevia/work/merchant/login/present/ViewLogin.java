/*
 * Callbacks that LoginPresentImp drives: validation toasts, request errors, and the logged-in user
 * list.
 */
package com.pribevia.work.merchant.login.present;

import com.pribevia.work.merchant.bean.Login;

import java.util.List;

public interface ViewLogin {
    void onToast(String err);
    void onErr(String err);
    void onSuccess(List<Login> loginList);
}
