/*
 * Static helpers that colour a window's status bar. The String overload parses the colour and
 * hands it to the int overload. From API 21 that overload sets the status bar colour and chooses
 * light-background icons for white or transparent bars. On older versions it instead adds a
 * coloured view of status-bar height to the decor view. Both overloads return true only when a
 * colour was applied.
 */
package com.pribevia.work.merchant.override.helper;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pribevia.work.merchant.override.handler.StringHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * Returns false for a null window, an empty colour or text that Color.parseColor rejects. The
     * parse error is caught and logged.
     */
    @SafeVarargs
    public static <T> boolean setStatusColor(final Window window, final String color, final T... special) {
        boolean changed = false;
        try {
            if (window != null) {
                if (!StringHandler.isEmpty(color)) {
                    changed = setStatusColor(window, Color.parseColor(color), special);
                }
            }
        } catch (Throwable error) {
            Log.e(error);
        }
        return changed;
    }

    /**
     * special lists colours that should keep the default icon flags even when they are white or
     * transparent.
     */
    @SafeVarargs
    public static <T> boolean setStatusColor(final Window window, final int color, final T... special) {
        boolean changed = false;
        try {
            if (window != null) {
                final View decorView = window.getDecorView();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Integers are taken as they are. Strings are kept only if they match #RGB,
                    // #RRGGBB or #AARRGGBB. The three-digit form passes the pattern, but
                    // Color.parseColor accepts only six or eight digits, so it throws, is logged
                    // and skipped.
                    final List<Integer> colors = new ArrayList<Integer>() {{
                        final Pattern pattern = Pattern.compile("^#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");
                        for (final T t : special) {
                            try {
                                if (t instanceof Integer) {
                                    add((Integer) t);
                                } else if (t instanceof String) {
                                    final String stringValue = (String) t;
                                    if (pattern.matcher(stringValue).find()) {
                                        add(Color.parseColor(stringValue));
                                    }
                                }
                            } catch (Throwable error) {
                                Log.e(error);
                            }
                        }
                    }};
                    // White or transparent colors that are not listed as special get dark status bar icons
                    if (!colors.contains(color) && (-1 == color || color == 0)) {
                        // LIGHT_STATUS_BAR exists only from API 23. For example, setStatusColor(w,
                        // -1) gets dark icons there, while setStatusColor(w, -1, "#FFFFFFFF")
                        // keeps the default flags because white is listed as special.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    } else {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                    window.setStatusBarColor(color);
                    changed = true;
                } else {
                    // Added to the decor view with full width and the height
                    // ViewHelper.getStatusHeight() returns. Each call adds another view rather
                    // than recolouring an earlier one.
                    final View view = new View(window.getContext());
                    view.setBackgroundColor(color);
                    ((ViewGroup) decorView).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewHelper.getStatusHeight()));
                    changed = true;
                }
            }
        } catch (Throwable error) {
            Log.e(error);
        }
        return changed;
    }
}
