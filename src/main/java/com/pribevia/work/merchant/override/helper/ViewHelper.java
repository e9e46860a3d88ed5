/*
 * Static helpers that work directly on Android views and keep every failure inside the method.
 * Most methods wrap their body in a try block, log any throwable through Log.e and return a
 * fallback such as false, 0, {0, 0} or the view that was passed in, so callers can chain them
 * without null checks. They cover compound drawables, status and navigation bar sizes, view tags,
 * padding and focus, visibility rules, measuring, colour and state drawables, tab and pager
 * selection, a two-decimal input limiter, enlarged touch areas and WebView back navigation. Only
 * hasNavigationBar depends on other helpers in the class.
 */
package com.pribevia.work.merchant.override.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.handler.StringHandler;

import java.lang.reflect.Method;
import java.util.Collection;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ViewHelper {
    private ViewHelper() {

    }

    public static TextView setDrawable(TextView view) {
        // The transparent image is loaded and then dropped, because gravity -1 leaves all four
        // sides null, so this overload clears every compound drawable on the view.
        return setDrawable(view, R.mipmap.default_transparent_image, -1);
    }

    public static TextView setDrawable(TextView view, int resId) {
        // Puts the resource on the right side only (gravity 3).
        return setDrawable(view, resId, 3);
    }

    /**
     * gravity: -1 清除, 1 左, 2 上, 3 右, 4 下, 其他值四周都设置
     */
    public static <T> TextView setDrawable(TextView view, T resOrDrawable, int gravity) {
        try {
            if (null != view && null != resOrDrawable) {
                Drawable drawable;
                // A Drawable passed in is used as it is, so its bounds must already be set,
                // because setCompoundDrawables draws it at its current bounds.
                if (resOrDrawable instanceof Drawable) {
                    drawable = (Drawable) resOrDrawable;
                } else if (resOrDrawable instanceof Number) {
                    drawable = ResourcesHelper.getDrawable(((Number) resOrDrawable).intValue());
                    // Bounds come from the drawable's minimum size, so a 24x24 resource is drawn
                    // at 24x24.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                } else {
                    drawable = ResourcesHelper.getDrawable(R.mipmap.icon);
                }
                Drawable left = null;
                Drawable top = null;
                Drawable right = null;
                Drawable bottom = null;
                // The same Drawable instance goes to each chosen side, and any gravity outside -1
                // to 4 fills all four sides.
                switch (gravity) {
                    case -1:
                        break;
                    case 1:
                        left = drawable;
                        break;
                    case 2:
                        top = drawable;
                        break;
                    case 3:
                        right = drawable;
                        break;
                    case 4:
                        bottom = drawable;
                        break;
                    default:
                        left = drawable;
                        top = drawable;
                        right = drawable;
                        bottom = drawable;
                        break;
                }
                view.setCompoundDrawables(left, top, right, bottom);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return view;
    }

    /**
     * 获取当前手机状态栏高度
     *
     * @return int
     */
    public static int getStatusHeight() {
        Resources resources = AppHelper.getApplication().getResources();
        // The fallback is 20dp rounded up to whole pixels, for example density 2.75 gives
        // ceil(55.0) = 55, and it is kept when the system dimension cannot be found.
        int height = (int) Math.ceil(20 * resources.getDisplayMetrics().density);
        try {
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                // A resource id of 0 means the platform does not define the dimension.
                height = resources.getDimensionPixelSize(resourceId);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return height;
    }

    /**
     * 获取当前虚拟按钮高度
     *
     * @return int
     */
    public static int getVirtualHeight() {
        int height = 0;
        try {
            Resources resources = ResourcesHelper.getResources();
            // If the identifier is missing, getIdentifier returns 0 and getDimensionPixelSize
            // throws, which is caught, so the method returns 0.
            height = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
        } catch (Throwable e) {
            Log.e(e);
        }
        return height;
    }

    /**
     * 判断当前状态是否存在底部的导航栏
     *
     * @return true / false
     */
    public static boolean hasNavigationBar() {
        boolean hasNavigationBar = false;
        try {
            Resources rs = ResourcesHelper.getResources();
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                // The platform config value is the starting point and the emulator property read
                // below can override it.
                hasNavigationBar = rs.getBoolean(id);
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method m = systemPropertiesClass.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                // "0" forces a navigation bar and "1" forces none, while any other value, null
                // included, keeps the config value.
                if (TextUtils.equals("0", navBarOverride)) {
                    hasNavigationBar = true;
                } else if (TextUtils.equals("1", navBarOverride)) {
                    hasNavigationBar = false;
                }
            } else {
                // Without the config resource, the answer falls back to checking for hardware menu
                // and back keys.
                hasNavigationBar = hasNavigateBar();
            }
            if (hasNavigationBar) {
                // A positive result stands only if the top activity's content is shorter than the
                // real display, so the final answer is true only when both checks agree.
                hasNavigationBar = hasFullScreen();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return hasNavigationBar;
    }

    public static boolean hasNavigateBar() {
        boolean has = false;
        try {
            boolean hasMenuKey = ViewConfiguration.get(AppHelper.getApplication()).hasPermanentMenuKey();
            // A navigation bar is assumed only when the device has neither a permanent menu key
            // nor a hardware back key.
            has = !(hasMenuKey || KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK));
        } catch (Throwable e) {
            Log.e(e);
        }
        return has;
    }

    private static boolean hasFullScreen() {
        boolean hasFullScreen = false;
        try {
            Activity activity = IntrepidApplication.getTopActivity();
            // With no top activity the answer stays false.
            if (null != activity) {
                WindowManager windowManager = activity.getWindowManager();
                DisplayMetrics dm = new DisplayMetrics();
                Class<?> c = Class.forName("android.view.Display");
                // Display.getRealMetrics is reached through reflection and fills dm with the full
                // physical display size, including system bars.
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(windowManager.getDefaultDisplay(), dm);
                ViewGroup group = (ViewGroup) activity.getWindow().getDecorView();
                // The first child of the decor view is the laid-out window content, so its height
                // is 0 until layout has run.
                int displayHeight = group.getChildAt(0).getHeight();
                int realHeight = dm.heightPixels;
                // A content height that differs from the real height, for example 2160 against
                // 2340, is read as space taken by system bars.
                hasFullScreen = displayHeight != realHeight;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return hasFullScreen;
    }

    /**
     * 判断视图的标签是否与参数相同
     *
     * @param data    参数
     * @param view    视图
     * @param tag_key 类型
     * @param <T>     动态参数
     * @return true / false
     */
    public static <T> boolean equals(T data, View view, int tag_key) {
        // A null view or null data always gives false, even when the tag is also null.
        if (view != null && null != data) {
            try {
                Object tag = view.getTag(tag_key);
                // Text tags compare by string content; any other tag compares by value with
                // equals.
                if (tag instanceof CharSequence) {
                    return StringHandler.equals(String.valueOf(data), String.valueOf(tag));
                }
                // The identity check also covers data whose equals is not symmetric with the
                // tag's.
                return tag == data || data.equals(tag);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return false;
    }

    public static boolean removeTagFromView(View view) {
        try {
            if (view != null) {
                // Only the plain tag is cleared, and keyed tags stay on the view.
                view.setTag(null);
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static String getDataFormTag(View view) {
        return getDataFormTag(view, "");
    }

    public static <T> T getDataFormTag(View view, T defValue) {
        try {
            if (view != null) {
                // The cast is unchecked because of erasure, so a tag of another type is not caught
                // here and fails at the caller's assignment, while a null tag returns null rather
                // than defValue, which is used only for a null view.
                return (T) view.getTag();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return defValue;

    }

    public static boolean removeTagFromView(View view, int key) {
        try {
            if (view != null) {
                // Clears the single keyed tag and leaves the plain tag and the other keys alone.
                view.setTag(key, null);
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static String getDataFromTag(View view, int key) {
        return getDataFromTag(view, key, "");
    }

    public static <T> T getDataFromTag(View view, int key, T defValue) {
        try {
            if (view != null) {
                // The same unchecked cast rules as the untagged version apply, so defValue is
                // returned only when the view is null.
                return (T) view.getTag(key);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return defValue;

    }

    public static <T> boolean setPadding(View view, T top, Boolean... merge) {
        try {
            boolean valid;
            if (valid = view != null) {
                // The converted value goes straight to setPadding, which takes pixels, and left,
                // right and bottom stay as they are.
                int dp = NumberHelper.getIntegerN(top);
                // The optional flag is resolved by StringHandler.find with false as its first
                // argument.
                boolean mergeBool = StringHandler.find(false, merge);
                // With an existing top padding of 8 and a value of 10, the result is 18, or 10
                // when the flag is true.
                view.setPadding(view.getPaddingLeft(), (mergeBool ? 0 : view.getPaddingTop()) + dp, view.getPaddingRight(), view.getPaddingBottom());
            }
            return valid;
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static boolean requestFocusFromTouch(View view) {
        return requestFocusFromTouch(view, 200);
    }

    public static boolean requestFocusFromTouch(final View view, final long millis) {
        try {
            boolean valid;
            if (valid = view != null) {
                // The delay lets the view finish attaching and laying out before the keyboard
                // opens, and a true result only means the task was posted.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SystemHelper.showSoftKeyboard(view);
                        view.requestFocusFromTouch();
                    }
                }, millis);
            }
            return valid;
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static boolean addView(ViewGroup parent, View child) {
        try {
            boolean valid = false;
            // containsView looks only at direct children by identity, so a view nested deeper or
            // held by another parent is not detected and addView can still throw, which gives
            // false.
            if (!containsView(parent, child)) {
                parent.addView(child);
                valid = true;
            }
            return valid;
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static boolean removeView(ViewGroup parent, View child) {
        try {
            boolean valid = false;
            if (containsView(parent, child)) {
                // Removal happens only for a direct child, so calling this twice returns true once
                // and then false.
                parent.removeView(child);
                valid = true;
            }
            return valid;
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static boolean containsView(ViewGroup parent, View child) {
        try {
            boolean valid = false;
            if (parent != null && child != null) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View view = parent.getChildAt(i);
                    // Compares by reference, not equals.
                    if (view == child) {
                        valid = true;
                        break;
                    }
                }
            }
            return valid;
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static TextView setTextEffective(TextView view, CharSequence text) {
        try {
            if (view != null) {
                // Null or empty text leaves the current text in place instead of clearing it.
                if (!StringHandler.isEmpty(text)) {
                    view.setText(text);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return view;
    }

    /**
     * 判断该视图是否可见
     *
     * @param view 视图
     * @return true 可见
     */
    public static boolean hasVisible(View view) {
        boolean isVisible;
        try {
            isVisible = null != view && (View.VISIBLE == view.getVisibility());
        } catch (Throwable e) {
            isVisible = false;
            Log.e(e);
        }
        return isVisible;
    }

    /**
     * 设置文本并将光标移到末尾
     *
     * @param view 显示的控件
     * @param text 内容
     */
    public static EditText setTextAndPos(EditText view, CharSequence text) {
        try {
            if (null != view) {
                // Null is written as an empty string, so the field is cleared.
                String content = null == text ? "" : String.valueOf(text);
                view.setText(content);
                int length = content.length();
                // The cursor is moved to the end only for non-empty content.
                if (length > 0) {
                    view.setSelection(length);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return view;
    }

    public static <T> int setVisibility(View view, T data) {
        return setVisibility(view, data, View.GONE);
    }

    public static <T> int setVisibility(View view, T data, int gone) {
        try {
            if (null != view) {
                // The returned value is the one applied, but when the view is null the caller's
                // fallback comes back unchanged.
                gone = defVisible(data, gone);
                view.setVisibility(gone);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return gone;
    }

    public static int defVisible(CharSequence str) {
        return defVisible(str, View.GONE);
    }

    public static <T> int defVisible(T data, int gone) {
        if (data instanceof Boolean) {
            return (boolean) data ? View.VISIBLE : gone;
        } else if (data instanceof Number) {
            // Only strictly positive numbers are visible, for example 0.5 shows the view while 0
            // or -3 gives the fallback.
            return 0 >= ((Number) data).doubleValue() ? gone : View.VISIBLE;
        } else if (data instanceof Collection) {
            return ((Collection) data).isEmpty() ? gone : View.VISIBLE;
        } else {
            // Strings and any other objects go to StringHandler.isEmpty.
            return StringHandler.isEmpty(data) ? gone : View.VISIBLE;
        }
    }

    public static int viewMeasureWidth(Context context, int id) {
        return viewMeasure(context, id)[0];
    }

    public static int viewMeasureHeight(Context context, int id) {
        return viewMeasure(context, id)[1];
    }

    public static int[] viewMeasure(Context context, int layout) {
        int[] measure = new int[]{0, 0};
        try {
            // Passing 0 and 0 is the same as two UNSPECIFIED specs of size 0, because UNSPECIFIED
            // has mode bits of 0, so the view reports its natural size.
            return viewMeasure(context, layout, 0, 0);
        } catch (Throwable e) {
            Log.e(e);
        }
        return measure;
    }

    public static int[] viewMeasure(Context context, int layout, int full, int wrap) {
        int[] measure = new int[]{0, 0};
        try {
            // The layout is inflated without a parent, so the layout params of its root are not
            // applied during measurement.
            return viewMeasure(View.inflate(context, layout, null), full, wrap);
        } catch (Throwable e) {
            Log.e(e);
        }
        return measure;
    }

    public static int[] viewMeasure(View view) {
        int[] measure = new int[]{0, 0};
        try {
            return viewMeasure(view, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        } catch (Throwable e) {
            Log.e(e);
        }
        return measure;
    }

    public static int[] viewMeasure(View view, int full, int wrap) {
        int[] measure = new int[]{0, 0};
        try {
            // The two ints are MeasureSpec values passed straight to measure, the first for width
            // and the second for height.
            view.measure(full, wrap);
            measure[0] = view.getMeasuredWidth();
            measure[1] = view.getMeasuredHeight();
        } catch (Throwable e) {
            Log.e(e);
        }
        return measure;
    }

    public static <T extends View> T enable(T view, Boolean... enable) {
        try {
            if (null != view) {
                // The optional flag is resolved by StringHandler.find with false as its first
                // argument.
                boolean enableBool = StringHandler.find(false, enable);
                view.setFocusableInTouchMode(enableBool);
                view.setFocusable(enableBool);
                view.setEnabled(enableBool);
                // Focus is requested only after the view has been made focusable, since
                // requestFocus does nothing on a view that cannot take focus.
                if (enableBool) {
                    view.requestFocus();
                } else {
                    view.clearFocus();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return view;
    }

    public static Drawable buildDrawableState(Drawable normal, Drawable pressed) {
        StateListDrawable img = new StateListDrawable();
        // StateListDrawable uses the first matching entry, so a view that is not selected shows
        // normal and a selected one shows the second drawable, whatever the parameter name says.
        img.addState(new int[]{-android.R.attr.state_selected}, normal);
        img.addState(new int[]{android.R.attr.state_selected}, pressed);
        return img;
    }

    public static ColorStateList buildColorStateRes(int normal, int selected) {
        // Both arguments are colour resource ids resolved through ResourcesHelper.getColor, not
        // colour values.
        return buildColorState(ResourcesHelper.getColor(normal), ResourcesHelper.getColor(selected));
    }

    public static ColorStateList buildColorState(String normal, String selected) {
        // Color.parseColor throws IllegalArgumentException on an unparsable string, and this
        // overload does not catch it.
        return buildColorState(Color.parseColor(normal), Color.parseColor(selected));
    }

    public static ColorStateList buildColorState(@ColorInt int normal, @ColorInt int selected) {
        // Selection state picks the colour, and the unselected entry comes first as a negated
        // state.
        return new ColorStateList(new int[][]{{-android.R.attr.state_selected}, {android.R.attr.state_selected}}, new int[]{normal, selected});
    }

    public static Drawable buildColorDrawable(float radius, int width, String color, String fillColor) {
        try {
            // A string that cannot be parsed is caught here, and a plain GradientDrawable is
            // returned instead.
            return buildColorDrawable(radius, width, Color.parseColor(color), Color.parseColor(fillColor));
        } catch (Throwable e) {
            Log.e(e);
        }
        return new GradientDrawable();
    }

    public static Drawable buildColorDrawable(float radius, int width, int color, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        // Width is the stroke thickness in pixels, and radius rounds all four corners equally.
        drawable.setStroke(width, color);
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        return drawable;
    }

    public static int hitSelected(TabLayout layout, int position) {
        try {
            if (null != layout) {
                // Selecting only on a change avoids firing tab listeners again for the current
                // tab, and the input position is always returned, even when no tab exists there.
                if (layout.getSelectedTabPosition() != position) {
                    TabLayout.Tab tab = layout.getTabAt(position);
                    if (null != tab) {
                        tab.select();
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return position;
    }

    public static int hitSelected(ViewPager layout, int position) {
        try {
            if (null != layout) {
                // The pager moves only when the position differs from the current item, and the
                // position is returned whatever happens.
                if (layout.getCurrentItem() != position) {
                    layout.setCurrentItem(position);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return position;
    }

    public static void addTextChangedListener(TextView view) {
        try {
            if (null != view) {
                // The tag marks the view as already watched, so repeated calls attach only one
                // watcher.
                if (null == view.getTag(R.id.tag_key_listener)) {
                    view.setTag(R.id.tag_key_listener, -1);
                    view.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            try {
                                // 小数点后最多保留两位
                                String value = String.valueOf(s);
                                int index = value.indexOf(".");
                                if (-1 != index) {
                                    // For "12.345" the dot is at 2 and diff is 4, so characters
                                    // from index 5 are deleted, giving "12.34".
                                    int diff = value.length() - index;
                                    if (3 < diff) {
                                        // Deleting here fires afterTextChanged again, and that
                                        // second pass finds diff 3 and stops, so the loop ends.
                                        s.delete(index + 3, s.length());
                                    }
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }
                    });
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public static void setTouchDelegate(View view) {
        setTouchDelegate(view, 20);
    }

    public static void setTouchDelegate(View view, int size) {
        try {
            View parent = (View) view.getParent();
            // Posting to the parent waits for layout, so getHitRect returns real bounds instead of
            // an empty rect.
            parent.post(() -> {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                // A negative inset grows the rect by size pixels on each side, for example 20
                // turns a 40x40 hit area into 80x80.
                bounds.inset(-size, -size);
                // The parent keeps one TouchDelegate, so calling this for a second child of the
                // same parent replaces the first.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public static <T> boolean goBack(WebView webView, T... exclude) {
        // With the default step of -2, a matching URL is skipped along with the page before it.
        return goBack(webView, -2, exclude);
    }

    public static <T> boolean goBack(WebView webView, int step, T... exclude) {
        try {
            if (null != webView) {
                // When the current URL matches any excluded entry, the history jumps by step, and
                // the call returns false if that jump is not possible, without falling back to a
                // single step.
                if (StringHandler.contains(webView.getUrl(), exclude)) {
                    if (webView.canGoBackOrForward(step)) {
                        webView.goBackOrForward(step);
                        return true;
                    }
                } else if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static boolean goBackFromStep(WebView webView, Integer... step) {
        try {
            if (null != webView) {
                // A step of 0, or none given, means one plain step back, a negative value moves
                // back and a positive value moves forward, and true is returned only when
                // navigation happened.
                int index = StringHandler.find(0, step);
                if (0 == index) {
                    boolean canGoBack = webView.canGoBack();
                    if (canGoBack) {
                        webView.goBack();
                        return true;
                    }
                } else if (webView.canGoBackOrForward(index)) {
                    webView.goBackOrForward(index);
                    return true;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }
}
