/*
 * Wraps JPush. initialize turns off debug output and wake-up and starts the SDK. When a
 * registration ID already exists, it also queues a one-off sync of the alias and tags. Alias and
 * tag changes are not sent at once: each is wrapped in a TaskManager.QueueTask with a fresh random
 * UUID and a delay, and TaskManager decides when it runs. Each public operation needs a non-null
 * Activity with an application context and does nothing otherwise. The bind, unbind, subscribe and
 * unsubscribe tasks catch and log SDK errors so they never reach TaskManager.
 */
package com.pribevia.work.merchant.override.push.platform.jpush

import android.app.Activity
import android.content.Context
import cn.jiguang.api.JCoreInterface
import cn.jpush.android.api.JPushInterface
import com.pribevia.work.merchant.override.handler.StringHandler
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.push.helper.TaskManager
import com.pribevia.work.merchant.override.push.platform.CommonIFWPush
import java.util.UUID

class JpushHelper : CommonIFWPush() {

    /**
     * Lower bound for the delay given to the init sync task.
     */
    private val MIN_TIME: Long = 3000L
    private val DEFAULT_TIME: Long = 3000L             //设置任务延迟分发时间
    override fun initialize(context: Context) {
        JPushInterface.setDebugMode(false)
        JCoreInterface.setWakeEnable(context, false)
        Log.e("11111","SDK初始化 jPushHelper kotlin  极光推送始化== ")
        JPushInterface.init(context)
        // The registration ID is empty until the SDK has registered, so in that case no sync task
        // is queued.
        if (!StringHandler.isEmpty(JPushInterface.getRegistrationID(context))) {
            TaskManager.addTask(TaskManager.QueueTask(object : TaskManager.Task {
                override fun call(args0: String?, args1: Long) {
                    //同步所有别名及主题
                    JPushInterface.getAlias(context, -1)
                    JPushInterface.getAllTags(context, 0)
                    Log.e("AllTags -> " + args0 + " -> " + args1)
                    return@call
                }
            }, UUID.randomUUID().toString(),
                if (((DEFAULT_TIME shr 1) >= MIN_TIME)) (DEFAULT_TIME shr 1) else MIN_TIME))
        }
    }

    override fun unbindAlias(value: Activity?, vararg aliases: String) {
        if (null != value && null != value.applicationContext) {
            // The application context is captured instead of the Activity, so the queued task does
            // not keep the Activity reachable while it waits.
            val context = value.applicationContext
            TaskManager.addTask(TaskManager.QueueTask(object : TaskManager.Task {
                override fun call(args0: String?, args1: Long) {
                    try {
                        //注销解绑别名
                        JPushInterface.deleteAlias(context, -1)
                        Log.e("UnAlias -> " + aliases + " -> " + args0 + " -> " + args1)
                    } catch (throwable: Throwable) {
                        Log.e(throwable)
                    }
                    return@call
                }
            }, UUID.randomUUID().toString(), DEFAULT_TIME))
        }
    }

    override fun bindAlias(value: Activity?, vararg aliases: String) {
        if (null != value && null != value.applicationContext) {
            val context = value.applicationContext
            // One task is queued for each alias that filter returns, each with its own UUID and
            // the same delay, so three aliases mean three separate setAlias calls.
            for (alias in filter(*aliases)) {
                TaskManager.addTask(TaskManager.QueueTask(object : TaskManager.Task {
                    override fun call(args0: String?, args1: Long) {
                        try {
                            //绑定别名
                            JPushInterface.setAlias(context, -1, alias)
                            Log.e("Alias -> " + alias + " -> " + args0 + " -> " + args1)
                        } catch (throwable: Throwable) {
                            Log.e(throwable)
                        }
                        return@call
                    }
                }, UUID.randomUUID().toString(), DEFAULT_TIME))
            }
        }
    }

    override fun unsubscribe(value: Activity?, vararg labels: String) {
        if (null != value && null != value.applicationContext) {
            val context = value.applicationContext
            TaskManager.addTask(TaskManager.QueueTask(object : TaskManager.Task {
                override fun call(args0: String?, args1: Long) {
                    try {
                        //注销解绑主题
                        JPushInterface.deleteTags(context, -1, labels.toSet())
                        Log.e("Unsubscribe -> " + labels + " -> " + args0 + " -> " + args1)
                    } catch (throwable: Throwable) {
                        Log.e(throwable)
                    }
                    return@call
                }
            }, UUID.randomUUID().toString(), DEFAULT_TIME))
        }
    }

    //订阅多个主题是覆盖绑定的，而不是添加绑定的
    override fun subscribe(value: Activity?, vararg labels: String) {
        if (null != value && null != value.applicationContext) {
            val context = value.applicationContext
            TaskManager.addTask(TaskManager.QueueTask(object : TaskManager.Task {
                override fun call(args0: String?, args1: Long) {
                    try {
                        //绑定主题
                        JPushInterface.setTags(context, 0, labels.toSet())
                        Log.e("Subscribe -> labels: " + labels + " -> uuid: " + args0 + " -> time: " + args1)
                    } catch (throwable: Throwable) {
                        Log.e(throwable)
                    }
                    return@call
                }
            }, UUID.randomUUID().toString(), DEFAULT_TIME))
        }
    }
}
