/*
 * Static helpers for hashing, hex, text checks, text replacement, dates, phone numbers and CJK
 * escapes. Most values are turned into text through String.valueOf and defVal, so null and the
 * literal text "null" both count as empty. The checks isNull, funnel, contains and has are built
 * on isEmpty and equals. Many methods catch any Throwable, log it with Log.e and return a fallback
 * instead of throwing: null, false, an empty string, the input or the current date. The MD5
 * methods produce lowercase hex through bytesToHex, and hexToBytes reads hex back into bytes.
 */
package com.pribevia.work.merchant.override.handler;

import android.text.TextUtils;

import com.pribevia.work.merchant.override.helper.Log;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringHandler {
    /**
     * Private, so the class is used only through its static methods.
     */
    private StringHandler() {
    }

    /**
     * md5 32
     *
     * @param string string
     * @return String
     */
    public static String md5(CharSequence string) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // String.valueOf makes a null argument hash the four characters "null" rather than
            // fail, and the text is encoded as UTF-8 bytes before digesting.
            digest.update(String.valueOf(string).getBytes(StandardCharsets.UTF_8));
            byte[] md5Bytes = digest.digest();
            result = bytesToHex(md5Bytes);
        } catch (Throwable e) {
            Log.e(e);
        }
        // Stays null only if the digest could not be computed; the error has already been logged.
        return result;
    }

    /**
     * md5 16
     *
     * @param string string
     * @return String
     */
    public static String md5To16(CharSequence string) {
        String result = null;
        try {
            // Keeps the middle 16 of the 32 hex characters, indexes 8 to 23. If md5 returned null,
            // the NullPointerException is caught and null is returned.
            result = md5(string).substring(8, 24);
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    /**
     * md5 File
     *
     * @param file File
     * @return String
     */
    public static String md5(File file) {
        String md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getByte returns an empty array for a null or unreadable file, so such files get the
            // MD5 of empty input.
            digest.update(getByte(file));
            byte[] md5Bytes = digest.digest();
            md5 = bytesToHex(md5Bytes);
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(e);
        }
        return md5;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // A null array yields an empty string.
        if (bytes != null) {
            for (byte b : bytes) {
                // Masking turns a signed byte such as -1 into 255, so toHexString gives "ff"
                // rather than "ffffffff".
                int value = b & 0xFF;
                String str = Integer.toHexString(value);
                // A single digit gets a leading zero (10 gives "a", then "0a"), so every byte
                // takes two characters and a 16-byte digest gives 32.
                if (1 == str.length()) {
                    str = ("0" + str);
                }
                sb.append(str);
            }
        }
        return String.valueOf(sb);
    }

    /**
     * 将16进制字符串解码成字节数组
     */
    public static byte[] hexToBytes(String hexStr) {
        // Uppercasing lets lowercase digits match the table in char2Byte.
        String text = hexStr.toUpperCase();
        // An odd trailing character is ignored; for example, "abc" gives the single byte 0xAB.
        int l = text.length() / 2;
        char[] hc = text.toCharArray();
        byte[] b = new byte[l];
        for (int i = 0; i < l; i++) {
            int pos = i * 2;
            // The high nibble is shifted left by 4 and OR-ed with the low nibble. For example,
            // "1F" gives 1 << 4 | 15 = 31.
            b[i] = (byte) (char2Byte(hc[pos]) << 4 | char2Byte(hc[pos + 1]));
        }
        return b;
    }

    private static byte char2Byte(char c) {
        // Returns the character's position in the uppercase hex table, or -1 for any other
        // character.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 返回一组参数中的第一个
     *
     * @param args  args
     * @param <T>   T
     * @return String
     */
    public static <T> String finds(T... args) {
        // With no arguments, find falls back to ""; a null first element becomes the text "null".
        return String.valueOf(find("", args));
    }

    /**
     * 返回一组参数中的第一个
     *
     * @param defValue 默认值
     * @param args 多个参数
     * @param <T>  T
     * @return T
     */
    public static <T> T find(T defValue, T... args) {
        // Only the first element is used; a null first element is returned as null, not replaced
        // by defValue.
        if (args != null && args.length > 0) {
            return args[0];
        }
        return defValue;
    }

    /**
     * 验证是否为空
     *
     * @param args 参数
     * @return boolean
     */
    public static <T> boolean isNull(T... args) {
        // Uses the stricter check, in which the text "null" also counts as empty.
        return isNull(true, args);
    }

    /**
     * 验证是否为空
     *
     * @param checkEmpty 验证空
     * @param args 参数
     * @return boolean
     */
    public static <T> boolean isNull(boolean checkEmpty, T... args) {
        try {
            if (args != null && args.length > 0) {
                for (T arg : args) {
                    // isEmpty covers null, "" and the text "null"; the first such argument ends
                    // the loop with true.
                    if (checkEmpty && isEmpty(arg)) {
                        return true;
                    }
                    // Without checkEmpty, only a real null or an empty string form counts, so the
                    // string "null" passes.
                    if (arg == null || 0 >= String.valueOf(arg).length()) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Also false when no arguments are given.
        return false;
    }

    /**
     * True when source is empty, or when its string form equals the string form of any candidate.
     */
    public static <A, B> boolean funnel(A source, B... regex) {
        return funnel(true, source, regex);
    }

    public static <A, B> boolean funnel(boolean checkEmpty, A source, B... regex) {
        try {
            // An empty source short-circuits to true even when no candidates are given.
            if (checkEmpty && isEmpty(source)) {
                return true;
            }
            if (regex != null && regex.length > 0) {
                for (B b : regex) {
                    // equals compares string forms, so Integer 5 matches "5"; an empty source
                    // never matches this way.
                    if (equals(source, b)) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static <A, B> boolean contains(A source, B regex) {
        // A literal substring test on the defVal text, not a regex. For example, contains(12345,
        // 23) is true, and an empty regex ("" or "null") matches any non-null source.
        return source != null && regex != null && defVal(source).contains(defVal(regex));
    }

    public static <A, B> boolean contains(A source, B... regex) {
        try {
            // An empty source or no candidates gives false; otherwise the result is true as soon
            // as one candidate is contained.
            if (isEmpty(source) || regex == null || regex.length <= 0) {
                return false;
            }
            for (B b : regex) {
                if (contains(source, b)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static Object[] findResult(String... texts) {
        // Matches text such as "onActivityResult#42" and returns {"onActivityResult", "42"}.
        return findKey("(onActivityResult)#(\\d+)", texts);
    }

    /**
     * The pattern needs at least two groups; otherwise group(2) throws, the error is logged and
     * the next text is tried.
     */
    public static Object[] findKey(String pRegex, String... texts) {
        try {
            Pattern pattern = Pattern.compile(pRegex);
            // The first text with a match wins. A null text fails inside the inner try and is
            // skipped, while a null array is caught by the outer try.
            for (String text : texts) {
                try {
                    Matcher matcher = pattern.matcher(text);
                    if (matcher.find()) {
                        return new Object[]{
                                matcher.group(1),
                                matcher.group(2)
                        };
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // An empty array signals that no text matched.
        return new Object[0];
    }

    public static <T> String insert(String text, int at, T value) {
        return insert(text, at, "0", value);
    }

    public static <T> String insert(String text, int at, T add, T value) {
        // The minimum length to pad to is at, or 3 when at is zero or negative.
        int size = at <= 0 ? 3 : at;
        StringBuilder string = new StringBuilder(text);
        // A zero position becomes 1 and a negative one becomes its absolute value; this only moves
        // the insertion point, not the padding size.
        if (at == 0) {
            at = 1;
        } else if (at < 0) {
            at = Math.abs(at);
        }
        // Left-pads with add until the padding target is reached. For example, insert("5", 0, ":")
        // pads to "005", then inserts at 1 to give "0:05".
        while (size > string.length()) {
            string.insert(0, add);
        }
        string.insert(at, value);
        return String.valueOf(string);
    }

    /**
     * format
     *
     * @param format format
     * @param args   args
     * @return String
     */
    public static String format(String format, Object... args) {
        return format(Locale.getDefault(), format, args);
    }

    /**
     * format
     *
     * @param locale locale
     * @param format format
     * @param args   args
     * @return String
     */
    public static String format(Locale locale, String format, Object... args) {
        // The locale controls digits and separators in the output, such as the decimal point for
        // %f.
        return String.format(locale, format, args);
    }

    public static String formatDateYMD() {
        return formatDateYMD(new Date());
    }

    public static String formatDate() {
        return formatDate(new Date());
    }

    public static String formatDatetime() {
        return formatDatetime(new Date());
    }

    public static <T> String formatDatetime(T object) {
        return formatDate("yyyyMMddHHmmss", object);
    }

    public static <T> String formatDate(T object) {
        return formatDate("yyyyMMdd_HHmmss", object);
    }

    public static <T> String formatDateYMD(T object) {
        return formatDate("yyyyMMdd", object);
    }

    public static <T> String formatShopDate(T object) {
        return formatDate("yyyy/MM/dd HH:mm", object);
    }

    public static <T> String formatEventDate(T object) {
        return formatDate("yyyy-MM-dd HH:mm", object);
    }

    public static <T> String formatDateYear(T object) {
        return formatDate("yy-MM-dd", object);
    }

    public static <T> String formatSlashDate(T object) {
        return formatDate("yyyy/MM/dd", object);
    }

    /**
     * A Date is used as is, and a Number is read as epoch milliseconds. Anything else, including
     * null or a string, formats the current time.
     */
    public static <T> String formatDate(String formats, T object) {
        Date date;
        if (object instanceof Date) {
            date = (Date) object;
        } else if (object instanceof Number) {
            date = new Date(((Number) object).longValue());
        } else {
            date = new Date();
        }
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // callers.
        return new SimpleDateFormat(formats, Locale.getDefault()).format(date);
    }

    public static <T> Date parseDate(T object, String... patterns) {
        try {
            if (object instanceof Number) {
                return new Date(((Number) object).longValue());
            }
            if (object instanceof CharSequence) {
                // The first given pattern is used, or "yyyy-MM-dd" when none is given.
                String pattern = find("yyyy-MM-dd", patterns);
                // The pattern is read in the default locale; a parse failure is caught below, and
                // the current date is returned instead.
                return new SimpleDateFormat(pattern).parse(String.valueOf(object));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // The current date is returned for types other than Number and CharSequence, and after any
        // parse error.
        return new Date();
    }

    /**
     * 获取Calendar的一个月的第一天的Date数据
     * @return Date
     */
    public static Date getMonthFirstDay() {
        Calendar cal = Calendar.getInstance();
        //设置日历中月份的第一天
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, 0);
        // Only the day changes, so the result keeps the current time of day, not midnight.
        return cal.getTime();
    }

    /**
     * 获取Calendar实例的一个月的最后一天的Date数据
     * @return Date
     */
    public static Date getMonthLastDay() {
        Calendar cal = Calendar.getInstance();
        //获取某月最大天数
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        //设置日历中月份的最大天数
        cal.set(Calendar.DAY_OF_MONTH, lastDay);
        return cal.getTime();
    }

    public static Date getNextMonthFirstDay() {
        Calendar cal = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        cal.setTime(date);
        // Setting the day to 1 before adding the month gives the first of next month. Adding first
        // from, say, 31 January would give the last day of February.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, 1);
        return cal.getTime();
    }

    public static byte[] getByte(File file) {
        // An empty array is returned when the file is null or cannot be opened.
        byte[] buffer = new byte[0];
        if (file != null) {
            try {
                FileInputStream fis = new FileInputStream(file);
                // The buffer is sized from available(), and a single read is used to fill it.
                buffer = new byte[fis.available()];
                fis.read(buffer);
                fis.close();
            } catch (Throwable e) {
                e.printStackTrace();
                Log.e(e);
            }
        }
        return buffer;
    }

    public static <T> String reline(T source) {
        // The pattern matches a backslash followed by n, turning escaped "\n" text into real
        // newlines.
        return replaceAll(source, "\\\\n", "\n");
    }

    public static <T> String replaceAll(T source, String key) {
        return replaceAll(source, key, "");
    }

    public static <T> String replaceAll(T source, String key, String value) {
        // Null becomes "" here, not the text "null".
        String result = String.valueOf(source == null ? "" : source);
        try {
            // key is a regular expression; an invalid pattern is logged and the text is returned
            // unchanged.
            result = result.replaceAll(key, value);
        } catch (Throwable e) {
            Log.e(e);
        }
        return result;
    }

    public static String replaceArgs(CharSequence source, Object... regexes) {
        try {
            if (regexes != null && regexes.length > 0) {
                // Each argument's string form is removed literally, in order. A null source
                // becomes the text "null".
                String string = String.valueOf(source);
                for (int i = 0; i < regexes.length; i++) {
                    string = replace(string, String.valueOf(regexes[i]));
                }
                return string;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return String.valueOf(source);
    }

    public static String replace(String source, CharSequence target) {
        return replace(source, target, "");
    }

    public static String replace(String source, CharSequence target, CharSequence replacement) {
        // Null or empty sources are returned unchanged; otherwise every literal occurrence is
        // replaced.
        if (!TextUtils.isEmpty(source)) {
            return source.replace(target, replacement);
        }
        return source;
    }

    public static <A, B> boolean equals(A s1, B s2) {
        String text = String.valueOf(s1);
        String other = String.valueOf(s2);
        // Empty-looking values never count as equal, even to each other: equals(null, null) is
        // false because "null" counts as empty.
        return !isEmpty(text) && TextUtils.equals(text, other);
    }

    public static <T> boolean isEmpty(T text) {
        return TextUtils.isEmpty(defVal(text));
    }

    public static <T> String trim(T text) {
        return defVal(text).trim();
    }

    public static <A> String defVal(A a) {
        return defVal(a, "");
    }

    public static <A, B> String defVal(A a, B defVale) {
        String val = String.valueOf(a);
        // For example, defVal(null, "0") gives "0", defVal("null") gives "", and a null default
        // gives "".
        if (TextUtils.isEmpty(val) || TextUtils.equals("null", val)) {
            return defVale == null ? "" : String.valueOf(defVale);
        }
        return val;
    }

    public static String reduce(CharSequence string, String... reduces) {
        String result = defVal(String.valueOf(string));
        if (isEmpty(result) || reduces == null || 0 == reduces.length) {
            return result;
        }
        for (String regex : reduces) {
            // Empty or "null" entries are skipped; the other entries are removed as literal text,
            // not regex.
            if (!isEmpty(regex)) {
                result = result.replace(regex, "");
            }
        }
        return result;
    }

    public static int str2Int(String sourceStr) {
        return str2Int(sourceStr, 0);
    }

    public static int str2Int(String sourceStr, int def) {
        int result;
        // Non-numeric or out-of-range input such as "12a" or "99999999999" falls back to def.
        if (!TextUtils.isEmpty(sourceStr)) {
            try {
                result = Integer.parseInt(sourceStr);
            } catch (Throwable e) {
                Log.e(e);
                result = def;
            }
        } else {
            result = def;
        }
        return result;
    }

    public static String upper2LowerKeyJoin(String regex, String connector) {
        try {
            if (!TextUtils.isEmpty(regex)) {
                // "$0" in the replacement inserts the matched capital after the connector.
                connector = format("%s$0", connector);
                // Lowering the first letter first avoids a leading connector. For example,
                // "UserName" with "_" becomes "userName", then "user_Name", then "user_name".
                regex = lower(lowercase(regex).replaceAll("[A-Z]", connector));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return regex;
    }

    public static String initial(String string) {
        // Empty text, or text that already starts with a capital, is returned as is.
        if (TextUtils.isEmpty(string) || Character.isUpperCase(string.charAt(0))) {
            return string;
        }
        // For example, "abc" becomes "Abc"; a one-letter "a" becomes "A".
        String simpleName = format(
            "%s%s",
            Character.toUpperCase(string.charAt(0)),
            (1 >= string.length() ? "" : string.substring(1))
        );
        return simpleName;
    }

    public static String lowercase(String string) {
        // Mirror of initial: only a leading capital is lowered, and the rest is left untouched.
        if (TextUtils.isEmpty(string) || !Character.isUpperCase(string.charAt(0))) {
            return string;
        }
        String simpleName = format("%s%s", Character.toLowerCase(string.charAt(0)), 1 >= string.length() ? "" : string.substring(1));
        return simpleName;
    }

    public static String upper(String string) {
        // Uses the default locale, so the case mapping follows locale rules, for example in
        // Turkish.
        return TextUtils.isEmpty(string) ? string : string.toUpperCase(Locale.getDefault());
    }

    public static String lower(String string) {
        return TextUtils.isEmpty(string) ? string : string.toLowerCase(Locale.getDefault());
    }

    public static <T> String string(List<T> list) {
        // Returns null for a null list. Elements are joined with no separator, and null elements
        // appear as "null".
        if (list == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (T text : list) {
            sb.append(text);
        }
        return String.valueOf(sb);
    }

    public static CharSequence mobile(CharSequence phone) {
        return mobile(phone, " ");
    }

    public static CharSequence mobile(CharSequence phone, String space) {
        try {
            // Spaces are removed first, because filter uses " " as its pattern.
            String mobile = filter(phone);
            if (3 < mobile.length()) {
                StringBuilder sb = new StringBuilder(mobile);
                // Inserts separators after the 3rd and 7th digits, so "13800001234" becomes "138
                // 0000 1234".
                sb.insert(3, space);
                // Inputs of 4 to 7 characters get only the first separator, because the builder is
                // then at most 8 long.
                if (8 < sb.length()) {
                    sb.insert(8, space);
                }
                return sb;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Inputs of three or fewer characters come back as given, without spaces removed.
        return phone;
    }

    public static <T> boolean has(T... args) {
        try {
            if (args != null && args.length > 0) {
                for (T arg : args) {
                    // True when any argument is null, empty or "null", the same result as isNull
                    // with the empty check.
                    if (isEmpty(arg)) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static <T> CharSequence timer(T time) {
        // Empty or null times are shown as "00:00".
        return defVal(time, "00:00");
    }

    public static <T> String filter(T source) {
        return filter(source, " ");
    }

    public static <T> String filter(T source, Object... regex) {
        try {
            String string = defVal(source);
            // Each element is used as a regular expression, and its matches are deleted. An empty
            // source or a null pattern array gives "".
            if (!isEmpty(string) && regex != null) {
                for (Object regx : regex) {
                    string = string.replaceAll(String.valueOf(regx), "");
                }
                return string;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return "";
    }

    public static String phone(String phone) {
        try {
            if (!isEmpty(phone)) {
                // Keeps the first three and last four digits, so "13812345678" becomes
                // "138****5678". Text that does not match is returned unchanged.
                return phone
                    .replaceAll("(\\d{3}).*\\d{4}.*(\\d{4})", "$1****$2");
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return phone;
    }

    public static String formatPhone(String phone, String... regex) {
        try {
            if (!isEmpty(phone)) {
                // The separator is the first extra argument, or a space when none is given.
                String sep = find(" ", regex);
                return phone
                    .replaceAll("(\\d{3}).*(\\d{4}).*(\\d{4})", format("$1%s$2%s$3", sep, sep));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return phone;
    }

    public static boolean isChinese(char regex) {
        Character.UnicodeBlock userBlock = Character.UnicodeBlock.of(regex);
        // Also true for general and CJK punctuation and full- or half-width forms, so characters
        // such as "，" count.
        return userBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
            || userBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
            || userBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
            || userBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION
            || userBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
            || userBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    public static String chinese2Unicode(String regex) {
        StringBuilder sb = new StringBuilder();
        if (regex != null) {
            try {
                char[] charArr = regex.toCharArray();
                for (char c : charArr) {
                    if (c < 0x4e00 || c > 0x29fa5) {
                        sb.append(c);
                    } else {
                        sb
                            .append("\\u")
                            .append(Integer.toHexString(c));
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return String.valueOf(sb);
    }

    public static String unicode2Chinese(String regex) {
        StringBuilder sb = new StringBuilder();
        if (regex != null) {
            try {
                String[] hex = regex.split("\\\\u");
                for (int i = 0; i < hex.length; i++) {
                    String uni = hex[i];
                    String prefix = i > 0 ? "\\u" : "";
                    try {
                        if (uni.length() >= 4) {
                            try {
                                String chinese = uni.substring(0, 4);
                                int chr = Integer.parseInt(chinese, 16);
                                boolean isChinese = isChinese((char) chr);
                                if (isChinese) {
                                    sb.append((char) chr);
                                    sb.append(uni.substring(4));
                                } else {
                                    sb.append(prefix).append(uni);
                                }
                            } catch (Throwable e) {
                                // Pieces that are not valid hex are restored as they were.
                                sb.append(prefix).append(uni);
                            }
                        } else {
                            sb.append(prefix).append(uni);
                        }
                    } catch (Throwable e) {
                        sb.append(uni);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return String.valueOf(sb);
    }
}
