/*
 * A string map of network request parameters. On creation it fills in id and token from the
 * application instance and sets type to "1".
 */
package com.pribevia.work.merchant.override.activity

import com.pribevia.work.merchant.IntrepidApplication

/**
 * 网络请求参数
 */
internal class UploadParams : HashMap<String, String>() {
    init {
        this@UploadParams.run {
            this@UploadParams.run {
                IntrepidApplication.getInstance()
            }.apply {
                // Id and token are read from the application object, so they must already be set
                // before the map is built.
                this@UploadParams.put("id", id)
                put("token", token)
                put("type", 1.toString())
            }
        }
    }
}
