/*
 * Declares one contract for building Android dialogs of five kinds: tip, confirm, single-choice,
 * context menu and input. Each method takes a Context, display strings and click listeners, and
 * returns the Dialog it builds. The input method also takes an InputCallback, whose onInput
 * receives the dialog and the entered text.
 */
package com.coding.me.widget.dialog.strategy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public interface IDialogStrategy {

    /**
     * The int icon parameter here and in showInputDialog can take the NO_ICON constant declared
     * below.
     */
    Dialog showTipDialog(Context context, int icon, String title, String content,
                         String positive, DialogInterface.OnClickListener listener);

    Dialog showTipDialog(Context context, String title, String content,
                         String positive);

    /**
     * Confirm overloads differ only in labels and listeners: this one takes one listener and a
     * cancel label, the one below adds a positive label and cancel listener.
     */
    Dialog showConfirmDialog(Context context, String title, String content,
                             DialogInterface.OnClickListener listener, String cancel);

    Dialog showConfirmDialog(Context context, String title, String content,
                             String positive, DialogInterface.OnClickListener positiveListener,
                             String cancel, DialogInterface.OnClickListener cancelListener);

    Dialog showConfirmDialog(Context context, String title, String content,
                             DialogInterface.OnClickListener positiveListener, String cancel,
                             DialogInterface.OnClickListener cancelListener);

    Dialog showSingleChoiceDialog(Context context, String title, String[] items,
                                  int selected, DialogInterface.OnClickListener spListener, String positive,
                                  String cancel);

    /**
     * Same as the array overload, but the items come from a resource id instead.
     */
    Dialog showSingleChoiceDialog(Context context, String title, int itemsResId,
                                  int selected, DialogInterface.OnClickListener spListener, String positive,
                                  String cancel);

    Dialog showContextMenuDialog(Context context, String title, String[] items,
                                 DialogInterface.OnClickListener spListener);

    Dialog showContextMenuDialog(Context context, String title, int itemsResId,
                                 DialogInterface.OnClickListener spListener);

    Dialog showInputDialog(Context context, int icon, String title,
                           String hint, InputInfo notEmptyInput, InputCallback callback, String positive,
                           DialogInterface.OnClickListener positiveListener, String cancel,
                           DialogInterface.OnClickListener cancelListener);

    /**
     * Interface fields are implicitly public static final, so this is a shared constant.
     */
    int NO_ICON = -1;
}
