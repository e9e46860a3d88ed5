/*
 * Caps how many digits a user can type after the decimal point in the EditText it is attached to
 * and tidies the leading zero, rewriting the field from onTextChanged whenever the text breaks
 * these rules. setDigits can change the limit (default 2) and returns the watcher so it can be
 * chained when it is registered.
 */
package com.pribevia.work.merchant.override.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {

    private int digits = 2;
    protected final EditText editor;

    public MoneyTextWatcher(EditText editText) {
        editor = editText;
    }

    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        if (temp.contains(".")) {
            // Cuts off extra fraction digits. For example, with digits 2 and "12.345", posDot is 2
            // and 6-1-2=3 > 2, so the text becomes subSequence(0,5) = "12.34" and the cursor moves
            // to the end.
            if (s.length() - 1 - posDot > digits) {
                s = temp.subSequence(0, posDot + digits + 1);
                temp = s.toString();
                editor.setText(s);
                editor.setSelection(s.length());
            }
        }
        // A lone "." becomes "0." and the cursor goes after the dot.
        if (temp.trim().equals(".")) {
            s = "0" + s;
            temp = s.toString();
            editor.setText(s);
            editor.setSelection(2);
        }

        // A leading zero followed by anything other than a dot, such as "05", is cut back to just
        // "0".
        if (temp.startsWith("0") && temp.trim().length() > 1 && !temp.substring(1, 2).equals(".")) {
            editor.setText(s.subSequence(0, 1));
            editor.setSelection(1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

}
