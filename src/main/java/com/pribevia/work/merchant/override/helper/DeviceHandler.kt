/*
 * Produces a device identifier string. getDeviceId first checks a value stored in
 * SharedPrefsHelper. If that value is missing or a placeholder, it tries the telephony IMEI, then
 * the device id, then per-slot IMEI through reflection, then ANDROID_ID. Its last fallback is a
 * UUID that buildUniqueID makes from Build fields. A local block lambda throws on an empty value,
 * so a failed source drops into its catch and the next source is tried; each catch adds a marker
 * to a trail, and telephony results are stored for later calls. With debug on, that trail is
 * written to a file on a background thread.
 */
package com.pribevia.work.merchant.override.helper

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.pribevia.work.merchant.override.api.base.FileHelper
import com.pribevia.work.merchant.override.handler.StringHandler
import java.lang.reflect.InvocationTargetException
import java.util.UUID
import kotlin.concurrent.thread

class DeviceHandler {
    companion object {

        /**
         * @param context 上下文
         * @return String     设备唯一标识符
         */
        fun getDeviceId(context: Context?): String? {
            // Calls the (Context?, Boolean?) overload with true, so the one-argument call always
            // has debug turned on.
            return getDeviceId(context, true)
        }

        /**
         * @param context 上下文
         * @param debug   是否进行调试
         * @return String     设备唯一标识符
         */
        fun getDeviceId(context: Context?, debug: Boolean? = false): String? {
            // Fixes the slot limit at 1, which means slots 0 and 1 are tried in the reflection
            // stage.
            return getDeviceId(context, 1, debug)
        }

        /**
         * @param context 上下文
         * @param slot    需要遍历的卡槽上限
         * @param debug   是否进行调试
         * @return String     设备标识符
         * ------------------------------------------
         * 依次尝试: IMEI (8.0 及以上) -> DeviceId -> 各卡槽的 IMEI (反射)
         * -> Android_ID (Secure / System)
         * ------------------------------------------
         * 最坏的情况下 , 获取 SSAID 表的 id 或 用 UUID
         */
        fun getDeviceId(
            context: Context?,
            slot: Int? = 1,
            debug: Boolean? = true
        ): String? {
            // The hash-based fallback is computed up front. It is returned when there is no
            // context, when every source fails, or when an exception reaches the outer catch.
            val identifier = buildUniqueID()
            try {
                // Destructures the table name, row key and "100" marker. The same "100" is also
                // the prefix that buildUniqueID uses when it gets no args.
                val (table, row, tail) = arrayOf("device", "id", "100")
                val temp = SharedPrefsHelper.getValue(table, row, tail)
                // The stored value is rejected when it is empty, equals "100" or equals the
                // freshly computed fallback. Any other stored value is returned at once without
                // querying the device.
                return if (hasUnreal(temp, tail, identifier)) {
                    if (null == context) identifier else context.run {
                        val builder = StringBuilder() // 调试信息, 写入文件
                        // Validates each candidate. An empty value throws, and the enclosing catch
                        // then moves on to the next source. With debug on, each accepted value is
                        // appended to the shared builder, and the whole builder so far is written
                        // out.
                        val block: ((String?) -> String?) = { value ->
                            if (StringHandler.isEmpty(value)) {
                                throw IllegalArgumentException("Device is error.")
                            }
                            try {
                                if (debug == true) writer(builder.append("$identifier -> ").append(value))
                            } catch (t: Throwable) {
                                Log.e(t)
                            }
                            value
                        }
                        try {
                            val manager =
                                getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            var value: String? = null
                            // 8.0
                            try {
                                // On API 26 and above, a usable IMEI is stored and returned here.
                                // An empty IMEI or an exception lands in the catch and falls
                                // through to deviceId.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    block(manager.imei)?.apply {
                                        SharedPrefsHelper.putValue(table, row, this)
                                        value = this
                                    }
                                    // This return sits inside the API check, so devices below API
                                    // 26 skip it and go straight to deviceId.
                                    return value
                                }
                            } catch (o: Throwable) {
                                builder.append("One -> ")
                            }
                            // 下个 盒子 , 8.0 以下
                            try {
                                // A usable deviceId is stored and returned. An empty value or an
                                // exception moves on to the per-slot reflection loop.
                                block(manager.deviceId)?.apply {
                                    SharedPrefsHelper.putValue(table, row, this)
                                    value = this
                                }
                                return value
                            } catch (t: Throwable) {
                                builder.append("Two -> ")
                                try {
                                    /** slot -> 表示取几张卡的信息 */
                                    (slot ?: 1).also {
                                        if (it < 0) return@also // 取消
                                        for (number in 0..it) { // 进行遍历
                                            try {
                                                block(device(this, number))?.apply {
                                                    SharedPrefsHelper.putValue(table, row, this)
                                                    value = this
                                                }
                                                return value
                                            } catch (o: Throwable) {
                                                // Records which slot failed, counting from 1, so
                                                // slot index 0 appears as Three1.
                                                builder.append("Three${number + 1} -> ")
                                            }
                                        }
                                    }
                                } catch (o: Throwable) {
                                    builder.append("Three -> ")
                                }
                            }
                            // 最后一个盒子
                            try {
                                // ANDROID_ID results are returned as they are but are not stored,
                                // so a later call with this outcome runs the whole chain again.
                                val resolver = contentResolver
                                if (null == resolver) identifier else try {
                                    // 获取 SSAID 表的 id ( 64 bit )
                                    block(
                                        Settings.Secure.getString(
                                            resolver,
                                            Settings.Secure.ANDROID_ID
                                        )
                                    )
                                } catch (t: Throwable) {
                                    // If reading Settings.Secure throws, including the block's
                                    // empty-value exception, it retries through Settings.System.
                                    builder.append("Five -> ")
                                    block(
                                        Settings.System.getString(
                                            resolver,
                                            Settings.System.ANDROID_ID
                                        )
                                    )
                                }
                            } catch (m: Throwable) {
                                // If the System lookup also throws, the result becomes the
                                // hash-based fallback.
                                builder.append("Six -> ")
                                // 真正的最后一个盒子 , 用 UUID
                                identifier
                            }
                        } catch (t: Throwable) {
                            Log.e(t)
                            identifier
                        }
                    }
                } else temp
            } catch (t: Throwable) {
                Log.e(t)
            }
            // This is reached only after the outer catch logs an exception; every normal path
            // returns earlier.
            return identifier
        }

        @Throws(IllegalArgumentException::class)
        fun device(context: Context?, index: Int?, name: String = "getImei"): String {
            try {
                val manager =
                    context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                return if (null == index) // 调用第一张卡的信息
                    TelephonyManager::class.java.getDeclaredMethod(name)
                        .apply { isAccessible = true }
                        .invoke(manager)
                        .toString()
                else
                // 然后还可以调用相应卡槽的其他信息
                    TelephonyManager::class.java.getDeclaredMethod(name, Int::class.java)
                        .apply { isAccessible = true }
                        .invoke(manager, index)
                        .toString()
            } catch (t: Throwable) {
                // InvocationTargetException is logged only as a short message, and every other
                // error is logged in full.
                if (t is InvocationTargetException) {
                    Log.e("Invocation target error.")
                } else {
                    Log.e(t)
                }
                throw IllegalArgumentException()
            }
        }

        /**
         * @param args 一些标识
         * @return String 构建唯一的一个字符串
         * 尽可能的去获取唯一的字符串(通过硬件)
         */
        fun buildUniqueID(vararg args: String): String {
            // Builds the first half of the UUID input. It starts with the joined args, or "100"
            // when there are none, and then adds one digit for each Build field.
            val identifier = StringBuilder()
            var serial: String?
            try {
                try { // 这里理论上来讲不会异常
                    if (args.isEmpty()) {
                        identifier.append("100")
                    } else {
                        for (item in args) {
                            identifier.append(item)
                        }
                    }
                } catch (t: Throwable) {
                    Log.e(t)
                }

                for (part in arrayOf(
                    Build.ID,
                    Build.BOARD,
                    Build.BRAND,
                    Build.MODEL,
                    Build.PRODUCT,
                    Build.CPU_ABI,
                    Build.DEVICE,
                    Build.MANUFACTURER
                )) {
                    // Each field adds only its length mod 10, and a null field counts as "key",
                    // which has length 3. For example, a MODEL of "Pixel 7" has length 7 and adds
                    // "7", so with no args the string is "100" followed by 8 digits.
                    identifier.append((part ?: "key").length % 10)
                }
                // 各部分只取长度的个位数
                serial = Build::class.java.getField("SERIAL")[Build::class.java].toString()
            } catch (t: Throwable) {
                Log.e(t)
                // 获取失败时使用固定值
                serial = "serial"
            }
            // Each half's String.hashCode Int is widened to Long, with its sign carried over, to
            // form the UUID's two 64-bit halves. When the SERIAL read fails, the constant "serial"
            // is used for the second half.
            return UUID(
                identifier.toString().hashCode().toLong(),
                serial.hashCode().toLong()
            ).toString()
        }

        /**
         * 检测几种特殊标识
         *
         * @param value   值
         * @param marks   特殊标识
         * @return boolean 是否为空或匹配
         */
        private fun hasUnreal(value: String?, vararg marks: String): Boolean {
            // Returns true when the value is empty or equals any of the marks. With no marks, only
            // an empty value counts.
            return TextUtils.isEmpty(value) || try {
                for (mark: String in marks) {
                    if (TextUtils.equals(value, mark)) {
                        return true
                    }
                }
                false
            } catch (t: Throwable) {
                Log.e(t); false
            }
        }

        /**
         * 在后台线程写入本地文件, 默认名称为 info.txt
         *
         * @param builder 内容
         */
        private fun writer(
            builder: StringBuilder,
            filename: String = "info.txt",
            type: String = "Android",
            name: String = "txt"
        ) {
            try {
                // The file write runs on a new thread so the caller does not wait. It writes the
                // builder object it was given, and the calling thread may still append to it
                // later.
                thread {
                    try {
                        Log.e(builder)
                        // The folder comes from MediaHelper.generatePath with the type and name
                        // arguments, and the filename is added to it; by default the file is
                        // info.txt.
                        val path = "${MediaHelper.generatePath(type, name)}/${filename}"
                        Log.e(path)
                        FileHelper.writer(path, builder)
                    } catch (t: Throwable) {
                        Log.e(t)
                    }
                }
            } catch (t: Throwable) {
                Log.e(t)
            }
        }
    }
}
