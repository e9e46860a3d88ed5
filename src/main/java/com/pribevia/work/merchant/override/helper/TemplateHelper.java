/*
 * Lays out fixed-width receipt text and converts images into ESC/POS raster commands. The column
 * builders measure width with length, which counts GBK bytes so a Chinese character takes two
 * columns and an ASCII character one. They pad with fill, and cut long text with matcher or wrap
 * it with buildOffsetRow; getBytes then encodes the finished string as GBK. For images, compress
 * scales a bitmap onto a white square, and image2Pixel samples it through px2Byte and RGB2Gray
 * into 24-dot bands. Most methods catch errors, log them and return what they have built so far.
 */
package com.pribevia.work.merchant.override.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.nio.charset.Charset;

public final class TemplateHelper {
    private TemplateHelper() { }

    /**
     * Printable width in GBK bytes used by the default two-column layout.
     */
    public static final int LINE_LENGTH = 32;

    public static final int TEXT_N = 0;
    public static final int TEXT_10 = 10;
    public static final int TEXT_16 = 16;
    public static final int TEXT_8 = 8;
    public static final int TEXT_6 = 6;
    public static final int TEXT_12 = 12;
    public static final int TEXT_4 = 4;

    public static final char WORD = ' ';
    public static final CharSequence ENTER = "\n";

    public static final Charset GBK = Charset.forName("GBK");

    public static String buildTwoColumn(String left, String right) {
        return buildTwoColumn(LINE_LENGTH, left, right, WORD);
    }

    /**
     * Right-aligns right against left by padding with placeholder. Example: "订单类型:" is 9 GBK bytes
     * and "堂食\n" is 5 (the newline counts), so 32-9-5 = 18 spaces. If the two parts exceed max,
     * gap is negative, fill adds nothing and the text runs on unpadded.
     */
    public static <T> String buildTwoColumn(int max, String left, String right, T placeholder) {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(left);
            int length = length(left);
            int rightLength = length(right);
            int gap = max - length - rightLength;
            builder.append(fill(gap, placeholder));
            builder.append(right);
        } catch (Throwable e) {
            Log.e(e);
        }
        return builder.toString();
    }

    public static String buildThreeColumn(String left, String middle, String right) {
        return buildThreeColumn(left, middle, right, WORD, TEXT_16, TEXT_6, TEXT_10);
    }

    /**
     * left is cut to 8 characters and padded to leftGap; middle and right are right-aligned in
     * fields of middleGap and rightGap, with defaults 16+6+10 = 32. Characters of left beyond the
     * eighth follow on later lines, 8 per line.
     */
    public static <T> String buildThreeColumn(String left, String middle, String right, T placeholder, int leftGap, int middleGap, int rightGap) {
        StringBuilder builder = new StringBuilder();
        try {
            String subLeft = matcher(left, TEXT_8);
            int subLeftLength = length(subLeft);
            int middleLength = length(middle);
            int rightLength = length(right);
            builder.append(subLeft);
            builder.append(fill(leftGap - subLeftLength, placeholder));
            builder.append(fill(middleGap - middleLength, placeholder));
            builder.append(middle);
            builder.append(fill(rightGap - rightLength, placeholder));
            builder.append(right);
            // Compares character counts, not GBK bytes, matching matcher's cut at 8 characters.
            if (TEXT_8 < left.length()) {
                String rawLeft = left.substring(TEXT_8);
                builder.append(buildOffsetRow(rawLeft, TEXT_8, ENTER));
                builder.append(ENTER);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return builder.toString();
    }

    /**
     * Header row: name cut to 6 characters and padded to 12 bytes, then price, count and subtotal
     * right-aligned in 8, 6 and 6, for 32 in all.
     */
    public static String buildFourColumnTitle(String name, String price, String count, String prices) {
        StringBuilder builder = new StringBuilder();
        try {
            String subName = matcher(name, TEXT_6);
            builder.append(subName);
            // Measuring the builder right after appending the name gives the name's byte width;
            // six Chinese characters fill all 12 bytes and get no padding.
            int nameGap = TEXT_12 - length(builder);
            builder.append(fill(nameGap, WORD));
            builder.append(fill(TEXT_8 - length(price), WORD));
            builder.append(price);
            builder.append(fill(TEXT_6 - length(count), WORD));
            builder.append(count);
            builder.append(fill(TEXT_6 - length(prices), WORD));
            builder.append(prices);
        } catch (Throwable e) {
            Log.e(e);
        }
        return builder.toString();
    }

    /**
     * Item row: same 12-byte name field as the header, then fields of 8, 4 and 8. Example: name
     * "ABCDEFGHIJKLM" shows "ABCDEF" plus 6 spaces in the row, and the remaining "GHIJKLM" follows
     * as "GHIJKL\nM\n".
     */
    public static String buildFourColumn(String name, String price, String count, String prices) {
        StringBuilder builder = new StringBuilder();
        try {
            String subName = matcher(name, TEXT_6);
            builder.append(subName);
            int nameGap = TEXT_12 - length(builder);
            builder.append(fill(nameGap, WORD));
            builder.append(fill(TEXT_8 - length(price), WORD));
            builder.append(price);
            builder.append(fill(TEXT_4 - length(count), WORD));
            builder.append(count);
            builder.append(fill(TEXT_8 - length(prices), WORD));
            builder.append(prices);
            // The overflow is appended after prices, which from TemplateHandler already ends in a
            // newline, so the wrapped text starts on the next line.
            if (TEXT_6 < name.length()) {
                String rawName = name.substring(TEXT_6);
                builder.append(buildOffsetRow(rawName, TEXT_6, ENTER));
                builder.append(ENTER);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return builder.toString();
    }

    public static <T> String buildOffsetRow(T text) {
        return buildOffsetRow(text, TEXT_6, WORD);
    }

    /**
     * Inserts placeholder after every offset characters of text's string form. Example: "abcdefgh"
     * with offset 3 gives "abc\ndef\ngh"; nothing is added at the end when the length is an exact
     * multiple. Null text or an offset not above zero gives "".
     */
    public static <A, B> String buildOffsetRow(A text, int offset, B placeholder) {
        StringBuilder builder = new StringBuilder();
        if (text != null && offset > TEXT_N) {
            try {
                builder.append(text);
                int start = offset;
                while (start < builder.length()) {
                    builder.insert(start, placeholder);
                    // Steps over offset characters plus the one just inserted, which assumes the
                    // placeholder adds a single character.
                    start = start + offset + 1;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return builder.toString();
    }

    public static String buildFeedLine(Integer... lines) {
        return buildFeedLine(String.format(" %s", ENTER), lines);
    }

    /**
     * Repeats placeholder lines[0] times, or 6 times when no count is given; a null first count
     * fails on unboxing and falls back to a single placeholder.
     */
    public static <T> String buildFeedLine(T placeholder, Integer... lines) {
        StringBuilder builder = new StringBuilder();
        try {
            int line = lines != null && lines.length > 0 ? lines[0] : 6;
            builder.append(fill(line, placeholder));
        } catch (Throwable e) {
            builder.setLength(0);
            builder.append(placeholder);
            Log.e(e);
        }
        return builder.toString();
    }

    public static Bitmap compress(Bitmap bitmap) {
        int max = 240;
        return compress(bitmap, max, max);
    }

    /**
     * Stretches the whole bitmap, ignoring aspect ratio, onto a white width x height ARGB canvas
     * with anti-aliasing (Paint flag 1); the white fill makes transparent areas print blank.
     * Returns the input unchanged if it is null or drawing fails.
     */
    public static Bitmap compress(Bitmap bitmap, int width, int height) {
        if (bitmap != null) {
            try {
                Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, width, height), new Paint(1));
                return result;
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return bitmap;
    }

    /**
     * Emits ESC 3 0 (zero line spacing, so bands touch), then one ESC * 33 band per 24 rows: width
     * as nL/nH, 3 bytes per column, then a newline. For 240x240 that is 10 bands of 5+720+1 bytes
     * plus the 3-byte prefix, 7263 of the 7300-byte buffer; the rest stays zero and is returned
     * too. A null bitmap or a failure gives an empty array.
     */
    public static byte[] image2Pixel(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                byte[] bytes = new byte[width * height / 8 + 100];
                int index = 0;
                bytes[index++] = 0x1B;
                bytes[index++] = 0x33;
                bytes[index++] = 0;
                // A fractional band count rounds up through the pos < lineCount test: a height of
                // 250 gives 10.42 and so 11 bands, the last padded with blank dots.
                float lineCount = (height / (float) 24);
                for (int pos = 0; pos < lineCount; pos++) {
                    bytes[index++] = 0x1B;
                    bytes[index++] = 0x2A;
                    bytes[index++] = 33;
                    // Width split into low and high bytes, e.g. 240 gives 240 and 0.
                    bytes[index++] = (byte) (width % 256);
                    bytes[index++] = (byte) (width / 256);
                    for (int x = 0; x < width; x++) {
                        for (int k = 0; k < 3; k++) {
                            for (int b = 0; b < 8; b++) {
                                // Doubling then adding shifts the byte left one bit, so after 8
                                // rows the topmost of the eight pixels ends up as the most
                                // significant bit.
                                bytes[index] = (byte) (bytes[index] +
                                        bytes[index] +
                                        px2Byte(x, pos * 24 + k * 8 + b, bitmap));
                            }
                            index++;
                        }
                    }
                    bytes[index++] = '\n';
                }
                return bytes;
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return new byte[0];
    }

    /**
     * 1 for a dark pixel (gray below 128), 0 for a light one or for coordinates past the bitmap's
     * edge, so rows beyond the height print blank.
     */
    public static byte px2Byte(int x, int y, Bitmap bitmap) {
        byte b = 0;
        if (bitmap != null) {
            try {
                if (x < bitmap.getWidth() && y < bitmap.getHeight()) {
                    int pixel = bitmap.getPixel(x, y);
                    // Alpha is ignored; a pixel is judged only by its color channels.
                    int r = (pixel & 0xff0000) >> 16;
                    int g = (pixel & 0xff00) >> 8;
                    int blue = pixel & 0xff;
                    int gray = RGB2Gray(r, g, blue);
                    final boolean empty = gray < 128;
                    b = (byte) (empty ? 1 : 0);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return b;
    }

    public static <T> byte[] getBytes(T text) {
        return getBytes(text, GBK);
    }

    public static <T> byte[] getBytes(T text, Charset charset) {
        // Null gives an empty array, so length(null) is 0.
        return text == null ? new byte[0] : String.valueOf(text).getBytes(charset);
    }

    public static <T> int length(T text) {
        return length(text, GBK);
    }

    /**
     * Width in printer columns as a GBK byte count; a Chinese character counts 2.
     */
    public static <T> int length(T text, Charset charset) {
        return getBytes(text, charset).length;
    }

    /**
     * A count of zero or less returns an empty string, so over-long text gets no padding.
     */
    public static <T> String fill(int count, T holder) {
        StringBuilder builder = new StringBuilder();
        try {
            for (int index = 0; index < count; index++) {
                builder.append(holder);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return builder.toString();
    }

    /**
     * Cuts to max characters, not bytes; null gives "".
     */
    public static <T> String matcher(T text, int max) {
        String result = "";
        if (text != null) {
            try {
                String value = String.valueOf(text);
                result = value.length() > max ? value.substring(TEXT_N, max) : value;
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return result;
    }

    /**
     * Luma weights; pure red at 255 gives 76, below 128, so it prints as a dot.
     */
    public static int RGB2Gray(int r, int g, int b) {
        return (int) (0.29900 * r + 0.58700 * g + 0.11400 * b);
    }
}
