/*
 * Converts between bytes and Base64 text with Android's DEFAULT flags; RSAHelper inherits both for
 * its keys and data.
 */
package com.pribevia.work.merchant.override.push.helper;

import android.util.Base64;

public class CodeHelper {

    public byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public String encode(byte[] key) {
        return Base64.encodeToString(key, Base64.DEFAULT);
    }
}
