// Stand-in for Android-PickerView's OnDismissListener (com.bigkoo.pickerview, not served by any registry).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
