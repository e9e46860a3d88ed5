// Stand-in for NiceSpinner's SpinnerTextFormatter (org.angmarch.views, not served by any registry).
package org.angmarch.views;

import android.text.Spannable;

public interface SpinnerTextFormatter<T> {
    Spannable format(T item);
}
