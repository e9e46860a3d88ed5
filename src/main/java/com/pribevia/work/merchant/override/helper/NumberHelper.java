/*
 * Static helpers that turn loose values into numbers. Each numeric parser checks the value's type
 * in the same order, whether it is already the target type, any other Number, or non-empty text to
 * parse, and it returns a given default instead of throwing. Other helpers check open ranges,
 * compare two numeric texts, and compute a truncated percentage.
 */
package com.pribevia.work.merchant.override.helper;

import android.text.TextUtils;

import com.pribevia.work.merchant.override.handler.StringHandler;

import java.text.NumberFormat;
import java.util.regex.Pattern;

public class NumberHelper {

    private NumberHelper(){

    }

    /**
     * Passed to StringHandler.replaceAll by the RN helpers to strip characters before parsing.
     */
    public static final String REGEX ="[^\\.^[0-9]]";

    /**
     * Parses the text and checks it against the open range (0, 10). For example, "5" gives true,
     * while "10" and "0" give false. Text that cannot be parsed is logged and gives false.
     */
    public static boolean hasRange(CharSequence charSequence){
        boolean result = false;
        try{
            if(!TextUtils.isEmpty(charSequence)) {
                result = hasRange(Double.parseDouble(String.valueOf(charSequence)));
            }
        } catch (Throwable throwable){
            Log.e(throwable);
        }
        return result;
    }

    public static boolean hasRange(double data){
        return hasRange(data, 0, 10);
    }

    /**
     * Both bounds are exclusive.
     */
    public static boolean hasRange(double data, double min, double max){
        return data > min && max > data;
    }

    public static boolean hasRange(int data, int min, int max){
        return data > min && max > data;
    }

    /**
     * Strips the text with REGEX and parses it, defaulting to 0.
     */
    public static <T> double getDoubleRN(T data){
        return getDoubleN(StringHandler.replaceAll(data, REGEX));
    }

    /**
     * Default 0. The other variants below default to -1 and 1.
     */
    public static <T> double getDoubleN(T data){
       return getDouble(data, 0);
    }

    public static <T> double getDouble(T data){
        return getDouble(data, -1);
    }

    public static <T> double getDoubles(T data){
        return getDouble(data, 1);
    }

    /**
     * For example, "3.5" gives 3.5, an Integer 7 gives 7.0, and "abc" or empty text gives
     * defaultValue. Parse errors are logged.
     */
    public static <T> double getDouble(T data, double defaultValue){
        try{
            if(data instanceof Double){
                return (Double) data;
            } else if(data instanceof Number){
                return ((Number)data).doubleValue();
            } else if(!StringHandler.isEmpty(data)){
                return Double.parseDouble(String.valueOf(data));
            }
        }catch(Throwable throwable){
            Log.e(throwable);
        }
        return defaultValue;
    }

    public static <T> long getZLong(T data){
        return getLong(data, 0);
    }

    public static <T> long getLong(T data){
        return getLong(data, -1);
    }

    /**
     * Text must be a whole number, so "12.0" makes parseLong throw and the default is returned. A
     * Double is converted with longValue, which truncates it.
     */
    public static <T> long getLong(T data, long defaultValue){
        try{
            if(data instanceof Long){
                return (Long) data;
            } else if(data instanceof Number){
                return ((Number)data).longValue();
            } else if(!StringHandler.isEmpty(data)){
                return Long.parseLong(String.valueOf(data));
            }
        }catch(Throwable throwable){
            Log.e(throwable);
        }
        return defaultValue;
    }

    /**
     * Strips the text with REGEX and parses it as an int, defaulting to 0.
     */
    public static int getIntegerRN(CharSequence charSequence){
        return getIntegerN(StringHandler.replaceAll(charSequence, REGEX));
    }

    public static <T> int getIntegerN(T data){
        return getInteger(data, 0);
    }

    public static <T> int getInteger(T data){
        return getInteger(data, -1);
    }

    /**
     * Number inputs are truncated by intValue, so 3.9 gives 3. Text such as "3.5" makes parseInt
     * throw and gives the default.
     */
    public static <T> int getInteger(T data, int defaultValue){
        try{
            if(data instanceof Integer){
                return (Integer) data;
            } else if(data instanceof Number){
                return ((Number)data).intValue();
            } else if(!StringHandler.isEmpty(data)){
                return Integer.parseInt(String.valueOf(data));
            }
        }catch(Throwable throwable){
            Log.e(throwable);
        }
        return defaultValue;
    }

    /**
     * True only when both values start with a number and a is strictly greater than b. For
     * example, ("10", "9.5") gives true and ("9.5", "9.5") gives false. NumberFormat uses the
     * default locale and stops at the first character it cannot parse. Null inputs or parse
     * failures give false.
     */
    public static <A, B> boolean verify(A a, B b){
        boolean result = false;
        if(a != null && b != null){
            try{
                final Pattern pattern = Pattern.compile("^[-|+]?\\d+\\.?\\d*");
                String t = String.valueOf(a);
                if (pattern.matcher(t).find()) {
                    String w = String.valueOf(b);
                    if (pattern.matcher(w).find()) {
                        NumberFormat nf = NumberFormat.getInstance();
                        double t1 = nf.parse(t).doubleValue();
                        double w1 = nf.parse(w).doubleValue();
                        if (t1 > w1) {
                            result = true;
                        }
                    }
                }
            } catch (Throwable throwable){
                Log.e(throwable);
            }
        }
        return result;
    }

    /**
     * Same as verify, except that equal values also pass, so ("9.5", "9.5") gives true.
     */
    public static <A, B> boolean verifyN(A a, B b){
        boolean result = false;
        if(a != null && b != null){
            try{
                final Pattern pattern = Pattern.compile("^[-|+]?\\d+\\.?\\d*");
                String t = String.valueOf(a);
                if (pattern.matcher(t).find()) {
                    String w = String.valueOf(b);
                    if (pattern.matcher(w).find()) {
                        NumberFormat nf = NumberFormat.getInstance();
                        double t1 = nf.parse(t).doubleValue();
                        double w1 = nf.parse(w).doubleValue();
                        if (t1 >= w1) {
                            result = true;
                        }
                    }
                }
            } catch (Throwable throwable){
                Log.e(throwable);
            }
        }
        return result;
    }


    public static int percent(double total, double then){
        return percent(total, then, 0);
    }

    /**
     * Computes total/then*100 and truncates it to an int, so (1, 3) gives 33. When then is zero, a
     * positive total gives Integer.MAX_VALUE and 0/0 gives 0.
     */
    public static int percent(double total, double then, int value){
        return (int)(total / then * 100);
    }

}
