package com.pribevia.work.merchant.override.widget;

import android.app.AlertDialog;

import com.pribevia.work.merchant.IntrepidApplication;

/**
 * Plain notice over the screen in front: a title, a message and one button that closes it.
 */
public class CommonDialog {

    public static void showDialog(String title, String message, String button) {
        new AlertDialog.Builder(IntrepidApplication.getTopActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, null)
                .show();
    }
}
