/*
 * Registers the app with Xiaomi push and manages its topics and aliases through MiPushClient.
 * Registration happens only when the calling process is the one named after the package; any other
 * process gets an exception. Subscribe, unsubscribe, bind and unbind all pass their arguments
 * through the inherited filter, then make one MiPushClient call per value. queryPushTag saves the
 * current aliases and topics with CollectionsHelper.
 */
package com.pribevia.work.merchant.override.push.platform.xiaomi

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process

import com.xiaomi.mipush.sdk.MiPushClient
import com.pribevia.work.merchant.override.helper.Log
import com.pribevia.work.merchant.override.push.helper.CollectionsHelper
import com.pribevia.work.merchant.override.push.platform.CommonIFWPush

class XiaoMiHelper : CommonIFWPush() {

    /**
     * Passed as the category argument to every subscribe, unsubscribe, setAlias and unsetAlias
     * call.
     */
    private val category = "-1"

    override fun initialize(context: Context?) {
        // A null context returns silently, unlike a non-main process, which throws below.
        context ?: return
        if (shouldInit(context)) {
            MiPushClient.registerPush(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY")
        } else {
            // Callers that initialize from every process must catch this.
            throw UnsupportedOperationException()
        }
    }

    override fun subscribe(value: Activity?, vararg labels: String) {
        value ?: return
        val application = value.applicationContext ?: return
        // Each label is tried on its own, so a failure on one is logged and the remaining labels
        // are still sent.
        filter(*labels).forEach { runCatching { MiPushClient.subscribe(application, it, category) }.onFailure { Log.e(it) } }
    }

    override fun unsubscribe(value: Activity?, vararg labels: String) {
        value ?: return
        val application = value.applicationContext ?: return
        filter(*labels).forEach { runCatching { MiPushClient.unsubscribe(application, it, category) }.onFailure { Log.e(it) } }
    }

    override fun bindAlias(value: Activity?, vararg aliases: String) {
        value ?: return
        val application = value.applicationContext ?: return
        filter(*aliases).forEach { runCatching { MiPushClient.setAlias(application, it, category) }.onFailure { Log.e(it) } }
    }

    override fun unbindAlias(value: Activity?, vararg aliases: String) {
        value ?: return
        val application = value.applicationContext ?: return
        filter(*aliases).forEach { runCatching { MiPushClient.unsetAlias(application, it, category) }.onFailure { Log.e(it) } }
    }

    fun queryPushTag(value: Activity?) {
        value ?: return
        val application = value.applicationContext ?: return
        // Aliases are stored under "unique_alias" and topics under "unique_label".
        CollectionsHelper.storePushFlag("unique_alias", MiPushClient.getAllAlias(application))
        CollectionsHelper.storePushFlag("unique_label", MiPushClient.getAllTopic(application))
    }

    // Only the main process (named after the package) may register for push
    private fun shouldInit(value: Context?): Boolean {
        value ?: return false
        // Any exception is logged and gives null, and null does not equal true, so the result is
        // false.
        return runCatching {
            val radar = value.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processId = Process.myPid()
            val packageName = value.packageName
            // A null process list also counts as not the main process.
            radar.runningAppProcesses?.any { it.pid == processId && it.processName == packageName } ?: false
        }.onFailure { Log.e(it) }.getOrNull() == true
    }
}
