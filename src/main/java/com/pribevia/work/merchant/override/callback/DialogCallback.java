/*
 * Click callback for dialogs; its default close dismisses each showing Dialog found among its
 * arguments. SimpleDialogCallback closes on any click and falls back to the static dismiss if
 * close throws.
 */
package com.pribevia.work.merchant.override.callback;

import android.app.Dialog;

import com.pribevia.work.merchant.override.helper.Log;

public interface DialogCallback
{

    /**
     * objects can carry the Dialog instances that close and dismiss act on.
     */
    void onClick(final int position, final Object... objects);

    default void close(final Object... objects)
    {
        dismiss(objects);
    }

    class SimpleDialogCallback implements DialogCallback
    {
        public void onClick(final int index, final Object... objects)
        {
            try
            {
                close(objects);

            } catch (Throwable throwable)
            {
                // Calls the static dismiss directly when an overriding close has thrown.
                dismiss(objects);
                Log.e(throwable);
            }
        }
    }

    /**
     * Skips entries that are not Dialogs, including nulls, and leaves hidden dialogs alone; any
     * Throwable, such as one from a null array, goes to Log.e and does not reach the caller.
     */
    static void dismiss(final Object... objects)
    {
        try
        {
            for (Object o : objects)
            {
                if (o instanceof Dialog)
                {
                    Dialog dialog = (Dialog) o;
                    if (dialog.isShowing())
                    {
                        dialog.dismiss();
                    }
                }
            }
        } catch (Throwable e)
        {
            Log.e(e);
        }
    }
}
