package com.pribevia.work.merchant.login;

import android.content.Context;

import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.utils.Config;

/** A logged-in session of the sample admin (1001), stored as LoginActivity.onSuccess stores it. */
public final class Session {

    public static void admin(String token) {
        Context app = IntrepidApplication.getInstance();
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("id", "1001").putString("uid", "").putString("token", token).putString("role", "1")
                .putString("isyy", "0").putString("salecode", "admin").putString("usercode", "")
                .putString("pwd", "admin123").putString("send", "2").putString("mode", "0").commit();
        Config.ID = "1001";
        Config.UID = "";
        Config.TOKEN = token;
        Config.ROLE = "1";
        IntrepidApplication.getInstance().setId("1001").setUid("").setPid("5001").setToken(token);
    }

    private Session() {
    }
}
