/*
 * Wraps the JPush SDK: initialize starts it, and the bind and unbind methods change the device's
 * alias and tags. Each SDK call that reads or changes aliases or tags is wrapped in a
 * TaskManager.QueueTask with a random UUID id and DEFAULT_TIME, then handed to
 * TaskManager.addTask. Each method logs and swallows its own errors. The bind methods first queue
 * removal of a list read from SharedPrefsHelper, so that removal is added to the queue ahead of
 * the new values.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;

import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.TaskManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * 推送助手类
 */
public final class PushHelper {

    /**
     * Shared-preferences keys from which the bind methods read the lists to remove first.
     */
    public static final String UNIQUE_ALIAS = "unique_alias";
    public static final String UNIQUE_LABEL = "unique_label";
    /**
     * 默认间隔
     */
    private static final int DEFAULT_TIME = 3000;
    /**
     * 最小间隔
     */
    private static final int MIN_TIME = 3000;

    /**
     * 构造
     */
    private PushHelper() {

    }

    /**
     * 初始化推送
     *
     * @param context context
     */
    public static void initialize(final Context context) {
        try {
            Log.e("TAG_PUSH---------initialize-------1");
            JPushInterface.setDebugMode(true);
            //初始化sdk
            JPushInterface.init(context);
            Log.e("11111", "SDK初始化 pushHelper java  极光推送始化== ");
            //停止推送的唤醒
            JCoreInterface.setWakeEnable(context,false);

            //获取注册ID
            final String registrationID = JPushInterface.getRegistrationID(context);
            if (!StringHandler.isEmpty(registrationID)) {
                TaskManager.addTask(new TaskManager.QueueTask<String>(
                        (taskId, time) -> {
                            try {
                                // Asks the SDK for the device's tags with sequence 0; the answer
                                // arrives through the SDK's callbacks, not as a return value of
                                // this call.
                                JPushInterface.getAllTags(context, 0);
                                Log.e(StringHandler.format("AllTags -> %s -> %s -> registrationID:%s"
                                        , taskId, time, registrationID));
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        },
                        String.valueOf(UUID.randomUUID()),
                        DEFAULT_TIME));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 绑定别名
     *
     * @param aliasList 别名集合
     */
    public static void bindAlias(List<String> aliasList) {
        try {

            // A null or empty list changes nothing, not even the removal of the stored list.
            if (null != aliasList && !aliasList.isEmpty()) {
                // 移除上一次别名
                unbindAlias(SharedPrefsHelper.getValue(UNIQUE_LABEL, Collections.emptyList()));
                final Context application = AppHelper.getApplication();
                // Queues one setAlias task per entry, in list order, each with sequence -1.
                for (final String label : aliasList) {
                    TaskManager.addTask(new TaskManager.QueueTask<String>(
                            (taskId, time) -> {
                                try {
                                    JPushInterface.setAlias(application, -1, label);
                                    Log.e(StringHandler.format("Alias -> %s -> %s"
                                            , taskId, time));
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                            },
                            String.valueOf(UUID.randomUUID()),
                            DEFAULT_TIME));
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 解绑别名
     *
     * @param aliasList 别名集合
     */
    public static void unbindAlias(List<String> aliasList) {
        try {
            // Only the list's emptiness is checked: deleteAlias removes the device alias without
            // using the entries.
            if (null != aliasList && !aliasList.isEmpty()) {
                final Context application = AppHelper.getApplication();
                TaskManager.addTask(new TaskManager.QueueTask<String>(
                        (taskId, time) -> {
                            try {
                                JPushInterface.deleteAlias(application, -1);
                                Log.e(StringHandler.format("UnbindAlias -> %s -> %s"
                                        , taskId, time));
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        },
                        String.valueOf(UUID.randomUUID()),
                        DEFAULT_TIME));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 绑定标签
     *
     * @param labelList 标签集合
     */
    public static void bindTags(List<String> labelList) {
        try {
            if (null != labelList && !labelList.isEmpty()) {
                // 移除上一次标签
                unbindTags(SharedPrefsHelper.getValue(UNIQUE_ALIAS,Collections.emptyList()));
                final Context application = AppHelper.getApplication();
                TaskManager.addTask(new TaskManager.QueueTask<String>(
                        (taskId, time) -> {
                            try {
                                // All labels go in one setTags call, and the HashSet drops
                                // duplicates.
                                JPushInterface.setTags(application, 0, new HashSet<>(labelList));
                                Log.e(StringHandler.format("Subscribe -> %s -> %s"
                                        , taskId, time));
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        },
                        String.valueOf(UUID.randomUUID()),
                        DEFAULT_TIME));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 解绑标签
     *
     * @param labelList 标签集合
     */
    public static void unbindTags(List<String> labelList) {
        try {
            if (null != labelList && !labelList.isEmpty()) {
                final Context application = AppHelper.getApplication();
                TaskManager.addTask(new TaskManager.QueueTask<String>(
                        (taskId, time) -> {

                            try {
                                // Removes only the given tags, collected into a set.
                                JPushInterface.deleteTags(application, -1, new HashSet<>(labelList));
                                Log.e(StringHandler.format("Unsubscribe -> %s -> %s"
                                        , taskId, time));
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        },
                        String.valueOf(UUID.randomUUID()),
                        DEFAULT_TIME));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
