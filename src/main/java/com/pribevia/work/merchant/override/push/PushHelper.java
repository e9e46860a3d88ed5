package com.pribevia.work.merchant.override.push;

import android.app.Activity;

import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.push.base.CommonPushHelper;
import com.pribevia.work.merchant.override.push.platform.jpush.JpushHelper;

/**
 * 推送标签校验 (单例): 按当前页面规则查询 PUSH TAG, 别名与标签经极光推送绑定
 */
public final class PushHelper extends CommonPushHelper<Activity> {

    private static PushHelper mInstance;

    private final JpushHelper mPush = new JpushHelper();

    private PushHelper() {
    }

    public static synchronized PushHelper getInstance() {
        if (mInstance == null) {
            mInstance = new PushHelper();
        }
        return mInstance;
    }

    public CommonPushHelper verifyPushTag() {
        return checkPushTag(IntrepidApplication.getTopActivity());
    }

    @Override
    public void subscribe(Activity activitySelector, String... tags) {
        mPush.subscribe(activitySelector, tags);
    }

    @Override
    public void bindAlias(Activity activitySelector, String... alias) {
        mPush.bindAlias(activitySelector, alias);
    }

    @Override
    public void unsubscribe(Activity activitySelector, String... tags) {
        mPush.unsubscribe(activitySelector, tags);
    }

    @Override
    public void unbindAlias(Activity activitySelector, String... alias) {
        mPush.unbindAlias(activitySelector, alias);
    }
}
