/*
 * Static helpers for an Android app: converting dates between text and Date, checking text against
 * fixed shapes, scaling and recompressing bitmaps, reversibly scrambling strings with a character
 * rotation, MD5 hex digests and a few device and resource lookups. Every method is static and
 * keeps no state between calls, apart from the two constants used by encode and decode. Date
 * helpers call each other: dateComparator, formatDateTime and getMillisecondByDate rely on
 * parseFormat to pick a pattern from the shape of the text, and zipImage passes its downsampled
 * bitmap to compressImage.
 */
package com.jalvirex.adf.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.adf.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utilities {
    /**
     * Rotation alphabet of 62 characters; encode and decode move each character along it by mod
     * places, wrapping at the end.
     */
    private static final String mark = "abcdefghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final short   mod = 7;

    public static String assertOS() {
        return "";
    }


    /**
     * Returns null, after printing the stack trace, when the text does not match the pattern;
     * SimpleDateFormat ignores trailing text, so a full date-time string still parses in date-only
     * mode.
     */
    public static Date parseStringToDateTime(String datetime, boolean usetime) {
        String pattern = usetime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = null;

        try {
            date = sdf.parse(datetime);
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return date;
    }


    public static String parseDateTimeToString(Date datetime, boolean usetime) {
        return new SimpleDateFormat(usetime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").format(datetime);
    }


    public static String parseTimeToString(Date datetime, boolean usesecond) {
        String pattern = usesecond ? "HH:mm:ss" : "HH:mm";
        return new SimpleDateFormat(pattern).format(datetime);
    }


    public static int getFullYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }


    /**
     * True when at least the given number of seconds has passed since date; a future date gives a
     * negative gap and so false. Example: seconds 60 and a date 90 s ago gives 90000 >= 60000,
     * true.
     */
    public static boolean isExceed(Date date, long seconds) {
        if (date == null) return false;
        return (Calendar.getInstance().getTimeInMillis() - date.getTime()) >= (seconds * 1000) ? true : false;
    }


    /**
     * The delimiters are escaped with a backslash, so they are meant to be regex metacharacters
     * such as "[" or "{". Matches are joined with ":" and then split again, so a captured text
     * that contains ":" comes back as several elements.
     */
    public static String[] extract(String startElem, String endElem, String source) {
        String regexp = "\\" + startElem + "(.*?)\\" + endElem;
        Pattern p     = Pattern.compile(regexp);
        Matcher m     = p.matcher(source);

        String str = "";
        while (m.find()) {
            str += (str.equals("")) ? m.group(1) : ":" + m.group(1);
        }
        return str.split(":");
    }


    public static boolean isArrayParam(String param) {
        // Accepts names like "items[0][name]": a single-digit index and a key of at least three
        // word characters.
        String regexp = "^\\w+\\[\\d]\\[\\w{3,}]$";
        return param.matches(regexp);
    }


    public static String filterText(String text) {
        // Each quote, semicolon, form feed, newline, carriage return or tab is dropped and the
        // text before it kept, so "a;b\n" becomes "ab".
        String regexp = "(.*?)([\"';\\f\\n\\r\\t])";
        return text.replaceAll(regexp, "$1");
    }


    /**
     * Result is a 14-digit timestamp, a three-digit random number from 100 to 998, and the
     * extension from the last "." onward. A name without "." makes substring(-1) throw.
     */
    public static String generalName(String name) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Random           rand = new Random(System.currentTimeMillis());

        int int_rand;
        do {
            int_rand = rand.nextInt(999);
        } while (int_rand < 100);
        return sdf.format(new Date()) + int_rand +
                name.substring(name.lastIndexOf("."));
    }


    public static long getTradeCode() {
        Random rand = new Random(System.currentTimeMillis());
        long data_value;
        do {
            // Shift binds looser than %, so the value is (|n| % 10^10) / 2, in 0..4999999999; the
            // loop keeps only values above 10^9. A negative result from Math.abs(Long.MIN_VALUE)
            // is also rejected.
            data_value = Math.abs(rand.nextLong()) % 10000000000L >> 1;
        } while (data_value <= 1000000000L ||
                data_value >= 9999999999L);
        return data_value;
    }


    public static String decodeString(byte[] bytes) {
        String regexp = null;
        try {
            // Charset name comes from the "system" CHARSET configuration entry; an unsupported
            // name is logged and null is returned.
            regexp = new String(bytes, ConfigStore.getConfigValue("system", "CHARSET"));
        } catch (UnsupportedEncodingException e) {
            Logger.info(Utilities.class, "字符编码出错", e);
        }
        return regexp;
    }


    public static boolean isEmptyAsString(String str) {
        return ! isNotEmptyAsString(str);
    }


    /**
     * Only null and empty-looking Strings count as empty; any other non-null object is reported as
     * not empty.
     */
    public static boolean isEmptyAsObject(Object obj) {
        boolean isEmpty = false;

        if (obj != null) {
            if (obj instanceof String)
                return isEmptyAsString(obj.toString());
        } else {
            isEmpty = true;
        }

        return isEmpty;
    }


    public static boolean isNotEmptyAsString(String str) {
        // Null, the literal "null" in any case and whitespace-only text all count as empty.
        str = (str == null || str.equalsIgnoreCase("null")) ? "" : str.trim();
        return str.matches(".{1,}");
    }


    /**
     * Only a non-empty Collection or Map gives true; any other type gives false.
     */
    public static boolean isNotEmptyAsCollection(Object obj) {
        if (obj == null) return false;
        if (obj instanceof Collection) {
            return ((Collection)obj).isEmpty() ? false : true;
        }
        if (obj instanceof Map) {
            return ((Map)obj).isEmpty() ? false : true;
        }

        return false;
    }


    public static boolean isInteger(String str) {
        str = (str == null) ? "" : str.trim();
        // An optional "0x" prefix is allowed, but only decimal digits may follow, so "0x1f" and
        // "-5" are rejected.
        return str.matches("(0x)?[0-9]{1,}");
    }


    public static boolean isDouble(String str) {
        str = (str == null) ? "" : str.trim();
        // Needs digits on both sides of the point: "1.5" passes, ".5" and "1" do not.
        return str.matches("[0-9]{1,}\\.[0-9]{1,}");
    }


    public static String getDisplaySize(Context context, boolean density) {
        // The context must be an Activity, or the cast throws ClassCastException.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        double w = (double) displayMetrics.widthPixels;
        double h = (double) displayMetrics.heightPixels;

        if (density) {
            // Pixels are multiplied by the density scale, so 1080x1920 at density 3.0 gives
            // "3240x5760".
            w *= (double) displayMetrics.density;
            h *= (double) displayMetrics.density;
        }

        return Double.valueOf(w).intValue() + "x" + Double.valueOf(h).intValue();
    }


    public static boolean hasSDCard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    public static Bitmap zipImage(Bitmap bitMap) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;

        options.inPurgeable = true;
        options.inInputShareable = true;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

        options.inJustDecodeBounds = false;

        float width  = options.outWidth;
        float height = options.outHeight;
        int ratio = 1;
        // Landscape images wider than 480 and portrait images taller than 800 are reduced by the
        // truncated ratio, e.g. 1000x600 gives 1000/480 = 2; square images keep ratio 1.
        if (width > height && width > 480.0f) {
            ratio = (int)(options.outWidth / 480.0f);
        } else if (width < height && height > 800) {
            ratio = (int)(options.outHeight / 800.0f);
        }

        ratio = ratio > 0 ? ratio : 1;
        options.inSampleSize = ratio;

        bitMap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return compressImage(bitMap);
    }


    /**
     * Maps the shape of the text to a SimpleDateFormat pattern; text matching none of the shapes
     * gives an empty pattern.
     */
    private static String parseFormat(String datetime) {
        String format = "";

        if (datetime.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}")) {
            format = "yyyy-MM-dd";
        } else if (datetime.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}(\\s)+[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}")) {
            format = "yyyy-MM-dd HH:mm:ss";
        } else if (datetime.matches("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}")) {
            format = "yyyy/MM/dd";
        } else if (datetime.matches("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}(\\s)+[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}")) {
            format = "yyyy/MM/dd HH:mm:ss";
        } else if (datetime.matches("[0-9]{8}")) {
            format = "yyyyMMdd";
        } else if (datetime.matches("[0-9]{14}")) {
            format = "yyyyMMddHHmmss";
        }
        return format;
    }


    public static Bitmap compressImage(Bitmap bitMap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int options = 100;
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Integer division means up to 102399 bytes already passes. Quality steps 100, 90, ..., 0;
        // after quality 0 the loop stops even if the output is still above the limit.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            baos.reset();
            bitMap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }


    /**
     * A recognised date later than today is replaced by today's date in the same pattern;
     * unrecognised text and dates up to today are returned unchanged.
     */
    public static String dateComparator(String datetime) {
        String format = "";

        if (datetime.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}")) {
            format = "yyyy-MM-dd";
        } else if (datetime.matches("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}")) {
            format = "yyyy/MM/dd";
        } else if (datetime.matches("[0-9]{8}")) {
            format = "yyyyMMdd";
        }

        if (format.isEmpty()) return datetime;

        int origdate  = Integer.parseInt(formatDateTime(datetime,                  format, "yyyyMMdd"));
        // Today's date is rendered as yyyy-MM-dd and re-read as yyyyMMdd so both sides compare as
        // eight-digit integers.
        int localdate = Integer.parseInt(formatDateTime(parseDateTimeToString(new Date(), false), "yyyy-MM-dd", "yyyyMMdd"));

        if(origdate > localdate) {
            datetime = formatDateTime(String.valueOf(localdate), "yyyyMMdd", format);
        }

        return datetime;
    }


    /**
     * Returns an empty string, after printing the stack trace, when the text does not parse with
     * sourcePattern.
     */
    public static String formatDateTime(String datetime, String sourcePattern, String targetPattern) {
        SimpleDateFormat sourcesdf = new SimpleDateFormat(sourcePattern);
        SimpleDateFormat targetsdf = new SimpleDateFormat(targetPattern);

        Date date = null;
        try {
            date = sourcesdf.parse(datetime);
            return targetsdf.format(date);
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return "";
    }


    public static String formatDateTime(String datetime, String targetPattern) {
        String sourcePattern = parseFormat(datetime);
        SimpleDateFormat sourcesdf = new SimpleDateFormat(sourcePattern);
        SimpleDateFormat targetsdf = new SimpleDateFormat(targetPattern);

        Date date = null;
        try {
            date = sourcesdf.parse(datetime);
            return targetsdf.format(date);
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return "";
    }


    public static long getMillisecondByDate(String datetime) {
        String pattern = parseFormat(datetime);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = null;

        try {
            date = sdf.parse(datetime);
        } catch (ParseException e) {
            // Unlike the other date helpers, a parse failure here is thrown as
            // IllegalArgumentException instead of being printed.
            throw new IllegalArgumentException("Unrecognised date: " + datetime, e);
        }

        return date.getTime();
    }


    /**
     * Longer input is returned untouched and never truncated; lpad("42", 5, '0') gives "00042".
     */
    public static String lpad(String str, int length, char pad) {
        char[] buff = new char[str.length() < length ? length - str.length() : 0];

        for (int i =0; i < buff.length; i++) {
            buff[i] = pad;
        }

        str = new String(buff) + str;
        return str;
    }



    /**
     * Reverses the text, then moves each character 7 places forward in mark. Example: "ab"
     * reverses to "ba", b (1) becomes index 8 "i" and a (0) becomes index 7 "h", giving "ih". A
     * character outside mark has index -1 and becomes the character at index 6.
     */
    public static String encode(String content){
        StringBuilder s  = new StringBuilder();
        StringBuilder sb = new StringBuilder();
        StringBuilder sc = new StringBuilder(content).reverse();

        int i, j = 0;
        for (i = 0; i < sc.length(); i ++) {
            j = mark.indexOf(sc.charAt(i)) + mod;
            if (j >= 62) j -= 62;
            sb.append(mark.charAt(j));
        }

        byte[] bs = new byte[0];
        try {
            bs = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) { }

        // Output characters all come from mark and are ASCII, so each UTF-8 byte widens to the
        // same character.
        for (int indx : bs) {
            s.append((char) indx);
        }
        return s.toString();
    }


    /**
     * Inverse of encode: each character moves 7 places back, wrapping below zero by adding 62,
     * then the text is reversed, so "ih" gives "ab" again.
     */
    public static String decode(String content) {
        byte[] bs = new byte[content.length()];
        for (int i = 0; i < content.length(); i ++) {
            bs[i] = (byte) content.charAt(i);
        }

        StringBuilder sa = null;
        try {
            sa = new StringBuilder( new String(bs,  "UTF-8"));
        } catch (UnsupportedEncodingException e) { }

        StringBuilder sb  = new StringBuilder();
        int i, j  = 0;

        for (i = 0; i < sa.length(); i ++) {
            j = mark.indexOf(sa.charAt(i)) - mod;
            if (j < 0) j += 62;
            sb.append(mark.charAt(j));
        }

        return sb.reverse().toString();
    }


    /**
     * 当前日期添加天数。
     */
    public static String dayAdd(int day, boolean fulltime) {
        return dateAdd(Calendar.DAY_OF_MONTH, day, fulltime);
    }


    /**
     * 当前时间添加秒数。
     */
    public static String secondAdd(int second) {
        return dateAdd(Calendar.SECOND, second, true);
    }


    /**
     * 当前时间添加时间。
     *
     * @param type - Fields of Calendar Clazz
     */
    public static String dateAdd(int type, int time, boolean fulltime) {
        String regexp = "yyyy-MM-dd";
        if (fulltime) regexp += " HH:mm:ss";

        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into larger fields and accepts negative amounts to move backwards.
        calendar.add(type, time);

        SimpleDateFormat sdf = new SimpleDateFormat(regexp);
        return sdf.format(calendar.getTime());
    }

    /**
     * 判断给出的两个时间谁在后。
     *
     * @return boolean
     */
    public static boolean laterDate(String lateDate , String earlyDate){
        Calendar calendar_next = Calendar.getInstance();
        Calendar calendar_pres = Calendar.getInstance();

        // Only the date part is compared, and after() is strict, so the same day on both sides
        // gives false.
        calendar_next.setTime(parseStringToDateTime(lateDate,false));
        calendar_pres.setTime(parseStringToDateTime(earlyDate,false));

        return calendar_next.after(calendar_pres);
    }

    /**
     * 计算时间差。
     */
    public static String timeDifference(String currDate, String origDate) {
        // 保留秒级
        long t = (getMillisecondByDate(currDate) - getMillisecondByDate(origDate)) / 1000;

        // A currDate earlier than origDate gives a negative t, which is always reported in
        // seconds.
        if (t < 60)
            return t + "秒";

        if (t < 3600)
            return t / 60 + "分钟";

        // Example: 7200 s falls here and gives 2 hours; 5400 s gives 1, because the division
        // truncates.
        if (t < 86400)
            return t / 3600 + "小时";

        else {
            long d = t / 86400;
            String str = d + "天";
            // Exactly 7 days still shows the day count; only gaps of 8 days or more show origDate
            // itself.
            return d > 7  ?  formatDateTime(origDate, "yyyy-MM-dd HH:mm") : str;
        }
    }


    public static boolean isMobile(String mobile) {
        if (isEmptyAsString(mobile))   return false;
        // Eleven digits, starting with 1 and a second digit of 3, 4, 5, 7 or 8.
        return mobile.matches("1[34578][0-9]{9}");
    }


    public static StringBuilder encodMD5(byte[] source) {
        StringBuilder encode = new StringBuilder();
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(source);
        } catch (NoSuchAlgorithmException e) {
            ThrowableExtension.printStackTrace(e);
        }

        // Each digest byte becomes two lowercase hex digits, so the result is always 32
        // characters.
        for (byte b : digest.digest()) {
            encode.append(String.format("%02x", b));
        }

        return encode;
    }


    public static int getResourceID(Context context, String type, String key) {
        // Android's getIdentifier returns 0 when no resource of that type and name exists in the
        // app package.
        return context.getResources().getIdentifier(key, type, context.getPackageName());
	}

}
