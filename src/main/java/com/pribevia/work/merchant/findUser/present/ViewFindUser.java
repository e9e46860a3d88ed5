package com.pribevia.work.merchant.findUser.present;

/**
 * 找回账号 view: onToast reports validation problems, onErr request failures.
 */
public interface ViewFindUser {
    void onSuccess(String content);

    void onErr(String err);

    void onToast(String msg);
}
