/*
 * Dumps each API exchange to a text file under the app's api document directory as a side effect
 * of response filtering. filter builds an ApiBean from the response and, when one is produced,
 * writes it on the shared ThreadPool. It returns the same response at once, and generatePath and
 * generatePathDoc build the base directories.
 */
package com.pribevia.work.merchant.override.push.helper;

import com.google.gson.Gson;
import com.pribevia.work.merchant.override.api.bean.origin.ApiBean;
import com.pribevia.work.merchant.override.handler.ThreadPool;
import com.pribevia.work.merchant.override.api.base.FileHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MediaHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import okhttp3.Response;

public final class DocumentHelper {
    private DocumentHelper() {
    }

    public static Response filter(Response response) {
        try {
            ApiBean info = ApiBean.build(response);
            if (info != null) {
                ThreadPool.getInstance().submit(() -> {
                    File file = null;
                    try {
                        // Name example: uri "/a/b?x=1" gives "StoreHome-a-b#x=1.txt", and a null
                        // uri gives "StoreHomenull.txt". The full path gets a trailing slash and
                        // goes through FileHelper.verifyFile.
                        file = generatePath(String.format("%s%s.txt", "StoreHome", String.valueOf(info.uri).replaceAll("/", "-").replaceAll("\\?", "#")));
                        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
                            // The file holds the uri line, then the body as a Gson JSON line, then
                            // info.response.
                            writer.write(String.format("%s\n", info.uri));
                            writer.write(String.format("%s\n", new Gson().toJson(info.body)));
                            writer.write(info.response);
                            writer.flush();
                            Log.e(file);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Failures in building or writing are only logged; the caller always gets the same
        // response object back.
        return response;
    }

    public static String generatePath() {
        return MediaHelper.generatePath("Android", "api");
    }

    public static String generatePathDoc() {
        return String.format("%s/%s", generatePath(), "document");
    }

    private static File generatePath(String name) {
        return FileHelper.verifyFile(String.format("%s/%s/", generatePathDoc(), name));
    }
}
