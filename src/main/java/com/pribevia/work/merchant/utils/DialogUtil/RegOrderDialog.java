package com.pribevia.work.merchant.utils.DialogUtil;

import android.content.Context;

/**
 * The refund adapter's name for the confirmation dialog: the same dialog as RefundDialog.
 */
public class RegOrderDialog extends RefundDialog {

    public RegOrderDialog(Context context, String message) {
        super(context, message);
    }
}
