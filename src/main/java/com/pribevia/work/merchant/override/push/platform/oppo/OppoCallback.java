/*
 * Implements the OPPO push SDK callback interface by passing each result straight to Log.e, with
 * the response code first and the payload after it. No state is kept and no result changes any
 * cache, so alias, account and tag results are recorded but never stored.
 */
package com.pribevia.work.merchant.override.push.platform.oppo;

import com.coloros.mcssdk.callback.PushCallback;
import com.coloros.mcssdk.mode.SubscribeResult;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.List;

public class OppoCallback implements PushCallback {

    @Override
    public void onRegister(int responseCode, String registerId) {
        // The register id is logged whatever the response code is; success and failure are not
        // told apart here.
        Log.e(responseCode, registerId);
    }

    @Override
    public void onUnRegister(int responseCode) {
        Log.e(responseCode);
    }

    /**
     * The alias, account and tag callbacks share one shape: a response code and a list of
     * subscription results, both logged unchanged even when the list is null or empty.
     */
    @Override
    public void onGetAliases(int responseCode, List<SubscribeResult> aliases) {
        Log.e(responseCode, aliases);
    }

    @Override
    public void onSetAliases(int responseCode, List<SubscribeResult> aliases) {
        Log.e(responseCode, aliases);
    }

    @Override
    public void onUnsetAliases(int responseCode, List<SubscribeResult> aliases) {
        Log.e(responseCode, aliases);
    }

    @Override
    public void onSetUserAccounts(int responseCode, List<SubscribeResult> accounts) {
        Log.e(responseCode, accounts);
    }

    @Override
    public void onUnsetUserAccounts(int responseCode, List<SubscribeResult> accounts) {
        Log.e(responseCode, accounts);
    }

    @Override
    public void onGetUserAccounts(int responseCode, List<SubscribeResult> accounts) {
        Log.e(responseCode, accounts);
    }

    @Override
    public void onSetTags(int responseCode, List<SubscribeResult> tags) {
        Log.e(responseCode, tags);
    }

    @Override
    public void onUnsetTags(int responseCode, List<SubscribeResult> tags) {
        Log.e(responseCode, tags);
    }

    @Override
    public void onGetTags(int responseCode, List<SubscribeResult> tags) {
        Log.e(responseCode, tags);
    }

    /**
     * The status values are logged as raw ints without being interpreted.
     */
    @Override
    public void onGetPushStatus(int responseCode, int status) {
        Log.e(responseCode, status);
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
        Log.e(responseCode, pushTime);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        Log.e(responseCode, status);
    }
}
