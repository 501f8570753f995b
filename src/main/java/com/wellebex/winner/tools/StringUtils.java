package com.wellebex.winner.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.data.product.TradeFunctionConfig;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trades.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * The app's catch-all helper: text checks and formatting, unit conversion, product-type tests on
 * the quote type bits (market in the top nibble, sub-market in the high byte, kind in the low
 * byte: 0x1100 Shanghai, 0x1200 Shenzhen, 0x2000 Hong Kong, 0x4000 futures, 0x7000 options,
 * 0xA500 sectors), switches read from the client settings, and the shared dialog slot that the
 * dialog tasks of this package fill.
 */
public final class StringUtils
{
	/** The one dialog shown through this class; the dialog tasks set and free it. */
	public static Dialog	dialog;
	/** The context the shared dialog was shown on. */
	public static Context	dialogContext;

	private static final Handler	mainHandler	= new Handler(Looper.getMainLooper());
	private static String			lastActivityId;

	private StringUtils()
	{
	}

	// ------------------------------------------------------------------ text checks

	public static boolean isEmpty(CharSequence text)
	{
		return text == null || text.length() == 0;
	}

	public static boolean isEmpty(String text)
	{
		return text == null || text.length() == 0;
	}

	public static boolean isEmpty(Editable text)
	{
		return text == null || text.length() == 0;
	}

	public static boolean isNotEmpty(String text)
	{
		return !isEmpty(text);
	}

	public static boolean isNotEmpty(CharSequence text)
	{
		return !isEmpty(text);
	}

	public static boolean isEmptyText(CharSequence text)
	{
		return isEmpty(text);
	}

	public static boolean isTextEmpty(CharSequence text)
	{
		return isEmpty(text);
	}

	public static boolean isNullOrEmpty(String text)
	{
		return isEmpty(text);
	}

	/** Null, empty or only white space. */
	public static boolean isBlank(CharSequence text)
	{
		return text == null || text.toString().trim().length() == 0;
	}

	public static boolean isBlank(String text)
	{
		return text == null || text.trim().length() == 0;
	}

	/** True for a null or empty array. */
	public static boolean isBlank(String[] texts)
	{
		return texts == null || texts.length == 0;
	}

	/** True when no product type is set (0 or the -1 of a holding without product). */
	public static boolean isBlank(int productType)
	{
		return productType <= 0;
	}

	public static boolean isTrimEmpty(String text)
	{
		return isBlank(text);
	}

	public static boolean isNotNull(Object value)
	{
		return value != null;
	}

	public static String nullToEmpty(String text)
	{
		return text == null ? "" : text;
	}

	public static String safeString(String text)
	{
		return text == null ? "" : text;
	}

	/** Null as ""; an exchange type code as its market name (the shareholder account list of 权证行权 reads it so). */
	public static CharSequence safeString(CharSequence text)
	{
		return getMarketName(text);
	}

	public static String toSafeString(Object value)
	{
		return value == null ? "" : value.toString();
	}

	/** Digits only, at least one. */
	public static boolean isDigits(String text)
	{
		if (isEmpty(text))
		{
			return false;
		}
		for (int i = 0; i < text.length(); i++)
		{
			if (!Character.isDigit(text.charAt(i)))
			{
				return false;
			}
		}
		return true;
	}

	/** A plain decimal number, optionally signed: "12", "-1.5", ".5". */
	public static boolean isNumeric(String text)
	{
		if (isBlank(text))
		{
			return false;
		}
		return text.trim().matches("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");
	}

	public static boolean isNumber(String text)
	{
		return isNumeric(text);
	}

	public static boolean isDecimal(String text)
	{
		return isNumeric(text);
	}

	/** A number that is not negative. */
	public static boolean isValidNumber(String text)
	{
		return isNumeric(text) && Double.parseDouble(text.trim()) >= 0;
	}

	public static boolean isInvalidNumber(String text)
	{
		return !isNumeric(text);
	}

	/** A number greater than zero. */
	/**
	 * An entered number the order screens refuse: not a number, negative, or with a leading zero
	 * before other digits (e.g. "012").
	 */
	public static boolean isIllegalNumber(String text)
	{
		if (!isNumeric(text))
			return true;
		String t = text.trim();
		if (t.startsWith("-"))
			return true;
		return t.length() > 1 && t.charAt(0) == '0' && t.charAt(1) != '.';
	}

	public static boolean isValidAmount(String text)
	{
		return isNumeric(text) && Double.parseDouble(text.trim()) > 0;
	}

	/** A price greater than zero with at most three decimals. */
	public static boolean isValidPrice(String text)
	{
		if (!isValidAmount(text))
		{
			return false;
		}
		int dot = text.trim().indexOf('.');
		return dot < 0 || text.trim().length() - dot - 1 <= 3;
	}

	/** A non-empty value in "HH:mm" or "HHmm" form. */
	public static boolean isValid(String time)
	{
		if (isBlank(time))
		{
			return false;
		}
		return time.trim().matches("([01]?\\d|2[0-3]):?[0-5]\\d");
	}

	/** Six to sixteen letters, digits or underscores (what the password screens ask for). */
	public static boolean isValidPassword(String password)
	{
		return password != null && password.matches("[0-9A-Za-z_]{6,16}");
	}

	/** A security code is six digits. */
	public static boolean isValidCode(String code)
	{
		return code != null && code.trim().matches("\\d{6}");
	}

	/** A code not filled in yet (null or blank): a watch-list row before its field-list answer. */
	public static boolean isInvalidCode(String code)
	{
		return code == null || code.trim().length() == 0;
	}

	/**
	 * An entrust price that is empty or not a number is not sent. "0" is what a market order's
	 * disabled price field gives: the margin pages then send their own market-order price.
	 */
	public static boolean isPriceIgnored(String price)
	{
		return !isNumeric(price);
	}

	public static boolean isZero(float value)
	{
		return Math.abs(value) < 1.0E-6F;
	}

	public static boolean isZero(Float value)
	{
		return value == null || isZero(value.floatValue());
	}

	public static boolean isZero(int value)
	{
		return value == 0;
	}

	public static boolean isZeroDiff(float diff)
	{
		return Math.abs(diff) < 1.0E-4F;
	}

	public static boolean isZeroPrice(float price)
	{
		return isZero(price);
	}

	/** Zero, NaN or infinite. */
	public static boolean isZeroOrInvalid(float value)
	{
		return isInvalid(value) || isZero(value);
	}

	public static boolean isInvalid(float value)
	{
		return Float.isNaN(value) || Float.isInfinite(value);
	}

	public static boolean isInvalidValue(float value)
	{
		return isInvalid(value) || value < 0;
	}

	public static boolean isInvalidPrice(float price)
	{
		return isInvalid(price) || price <= 0;
	}

	/** A quote field not filled yet: zero or not a number. */
	public static boolean isEmptyValue(float value)
	{
		return isZeroOrInvalid(value);
	}

	public static boolean isUnset(float value)
	{
		return isZeroOrInvalid(value);
	}

	public static boolean isUnpriced(float value)
	{
		return isZeroOrInvalid(value);
	}

	// ------------------------------------------------------------------ parsing

	public static int parseInt(String text, int defaultValue)
	{
		if (isBlank(text))
		{
			return defaultValue;
		}
		try
		{
			return Integer.parseInt(text.trim());
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public static int parseIntOrDefault(String text, int defaultValue)
	{
		return parseInt(text, defaultValue);
	}

	public static int toIntOrDefault(String text, int defaultValue)
	{
		return parseInt(text, defaultValue);
	}

	public static int toInt(String text, int defaultValue)
	{
		return parseInt(text, defaultValue);
	}

	/** 0 for text that is not a number. */
	public static double parseDouble(String text)
	{
		if (!isNumeric(text))
		{
			return 0;
		}
		return Double.parseDouble(text.trim());
	}

	public static double toDouble(String text)
	{
		return parseDouble(text);
	}

	public static double toNumber(String text)
	{
		return parseDouble(text);
	}

	/**
	 * Drops grouping commas and any non-number text; empty or unparsable text gives the default
	 * number (as text).
	 */
	public static String toNumberString(int defaultValue, String text)
	{
		if (text == null)
		{
			return String.valueOf(defaultValue);
		}
		String plain = text.replace(",", "").trim();
		return isNumeric(plain) ? plain : String.valueOf(defaultValue);
	}

	/** "600000-name" or "1-600000": the part before the separator. */
	public static String extractPart(String text, String separator)
	{
		if (text == null)
		{
			return "";
		}
		int i = text.indexOf(separator);
		return i < 0 ? text : text.substring(0, i);
	}

	/** "1-A123456": the account after the separator. */
	public static String extractAccount(String text, String separator)
	{
		if (text == null)
		{
			return "";
		}
		int i = text.indexOf(separator);
		return i < 0 ? text : text.substring(i + separator.length());
	}

	public static String extractAccount(String text)
	{
		return extractAccount(text, "-");
	}

	/** "RMB-0" style spinner labels: the code after the last "-". */
	public static String extractCode(String text)
	{
		if (text == null)
		{
			return "";
		}
		int i = text.lastIndexOf('-');
		return i < 0 ? text.trim() : text.substring(i + 1).trim();
	}

	/** "600000-name": the code before the first "-". */
	public static String parseCode(String text)
	{
		return extractPart(text, "-").trim();
	}

	/** "1-name" spinner labels: the code before the first "-". */
	public static String stripPrefix(CharSequence text)
	{
		if (text == null)
		{
			return null;
		}
		return extractPart(text.toString(), "-").trim();
	}

	/** Codes separated by commas. */
	public static List<String> toCodeList(String text)
	{
		List<String> list = new ArrayList<String>();
		if (isBlank(text))
		{
			return list;
		}
		for (String part : text.split(","))
		{
			if (!isBlank(part))
			{
				list.add(part.trim());
			}
		}
		return list;
	}

	public static List<String> toList(String text)
	{
		return toCodeList(text);
	}

	public static String[] extractCodes(String text)
	{
		List<String> list = toCodeList(text);
		return list.toArray(new String[list.size()]);
	}

	/** "key=value;key2=value2" (or with ","/"&"/"|"): the value of key, "" if absent. */
	public static String getValueByKey(String text, String key)
	{
		if (text == null || key == null)
		{
			return "";
		}
		for (String pair : text.split("[;,&|]"))
		{
			int i = pair.indexOf('=');
			if (i < 0)
			{
				i = pair.indexOf(':');
			}
			if (i > 0 && pair.substring(0, i).trim().equals(key))
			{
				return pair.substring(i + 1).trim();
			}
		}
		return "";
	}

	/** The index-th field of a "|", "," or ";" separated text, "" when there are fewer. */
	public static String getField(String text, int index)
	{
		if (text == null)
		{
			return "";
		}
		String[] parts = text.split("[|,;]");
		return index < parts.length ? parts[index].trim() : "";
	}

	/**
	 * A dictionary "code:name,code:name" (also "code-name") maps a code to its name; an unknown
	 * code stays as it is.
	 */
	public static String decodeDict(String dict, String code)
	{
		if (code == null)
		{
			return "";
		}
		if (dict == null)
		{
			return code;
		}
		for (String entry : dict.split("[,;]"))
		{
			int i = entry.indexOf(':');
			if (i < 0)
			{
				i = entry.indexOf('-');
			}
			if (i > 0 && entry.substring(0, i).trim().equals(code.trim()))
			{
				return entry.substring(i + 1).trim();
			}
		}
		return code;
	}

	/** Several codes (separated by "," or written one char each) decoded through the dictionary. */
	public static String decodeMultiDict(String dict, String codes)
	{
		if (isBlank(codes))
		{
			return "";
		}
		String[] parts = codes.contains(",") ? codes.split(",") : codes.trim().split("");
		StringBuilder sb = new StringBuilder();
		for (String part : parts)
		{
			if (isBlank(part))
			{
				continue;
			}
			if (sb.length() > 0)
			{
				sb.append(",");
			}
			sb.append(decodeDict(dict, part.trim()));
		}
		return sb.toString();
	}

	/** Maps a counter value through "from:to,from:to" pairs; unmapped values stay. */
	public static String getMappedValue(String value, String mapping)
	{
		return decodeDict(mapping, value);
	}

	/**
	 * Compares dotted version numbers part by part: negative, 0 or positive as v1 is lower, equal
	 * or higher than v2. Missing parts count as 0.
	 */
	public static int compareVersion(String v1, String v2)
	{
		String[] a = nullToEmpty(v1).trim().split("\\.");
		String[] b = nullToEmpty(v2).trim().split("\\.");
		int n = Math.max(a.length, b.length);
		for (int i = 0; i < n; i++)
		{
			int x = i < a.length ? parseInt(a[i], 0) : 0;
			int y = i < b.length ? parseInt(b[i], 0) : 0;
			if (x != y)
			{
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	/** Hex text to bytes; null for text that is not hex. */
	public static byte[] decodeBytes(String hex)
	{
		if (hex == null || hex.length() % 2 != 0)
		{
			return null;
		}
		byte[] bytes = new byte[hex.length() / 2];
		try
		{
			for (int i = 0; i < bytes.length; i++)
			{
				bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
			}
		}
		catch (NumberFormatException e)
		{
			return null;
		}
		return bytes;
	}

	public static byte[] toByteArray(String hex)
	{
		return decodeBytes(hex);
	}

	public static byte[] toBytes(String hex)
	{
		return decodeBytes(hex);
	}

	/** MD5 of the text as lower-case hex, used to sign request parameters. */
	public static String createSign(String text)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(nullToEmpty(text).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
			{
				sb.append(String.format(Locale.US, "%02x", b & 0xff));
			}
			return sb.toString();
		}
		catch (Exception e)
		{
			return "";
		}
	}

	/** The device id sent as a plain hex digest (MD5), never the id itself. */
	public static String Ash(String text)
	{
		return createSign(text);
	}

	/** "138****5678". */
	public static String maskPhoneNumber(String phone)
	{
		if (phone == null || phone.length() < 7)
		{
			return nullToEmpty(phone);
		}
		return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}

	/** Removes white space and full-width blanks from names typed or shown. */
	public static String normalize(String text)
	{
		if (text == null)
		{
			return "";
		}
		return text.replace("\u3000", "").replaceAll("\\s+", "");
	}

	public static String normalizeName(String text)
	{
		return normalize(text);
	}

	public static String normalizeText(String text)
	{
		return normalize(text);
	}

	public static String checkFundName(String name)
	{
		return normalize(name);
	}

	public static String getInputText(EditText edit)
	{
		return edit == null ? "" : edit.getText().toString().trim();
	}

	public static String getText(EditText edit)
	{
		return getInputText(edit);
	}

	/** Text, prefix and suffix; an empty text stays empty. */
	public static String appendText(String text, String prefix, String suffix)
	{
		if (isBlank(text))
		{
			return "";
		}
		return nullToEmpty(prefix) + text + nullToEmpty(suffix);
	}

	public static String wrapText(String text, String prefix, String suffix)
	{
		return appendText(text, prefix, suffix);
	}

	public static String formatText(String text)
	{
		return text == null ? "" : text.trim();
	}

	public static CharSequence formatText(CharSequence text)
	{
		return text == null ? "" : text;
	}

	public static String toDisplayString(String text)
	{
		return isBlank(text) ? "--" : text;
	}

	public static CharSequence toDisplayText(CharSequence text)
	{
		return text == null ? "" : text;
	}

	public static String toDisplayValue(String text)
	{
		return toDisplayString(text);
	}

	public static String toText(Object value)
	{
		return value == null ? "" : value.toString();
	}

	/** Stock names are shown without inner blanks. */
	public static String formatStockName(String name)
	{
		return name == null ? "" : name.replace(" ", "").replace("\u3000", "");
	}

	public static String formatName(String name)
	{
		return formatStockName(name);
	}

	public static String formatTitle(String title)
	{
		return formatStockName(title);
	}

	public static CharSequence formatCode(CharSequence code)
	{
		return code == null ? "" : code;
	}

	public static String formatCode(String code)
	{
		return code == null ? "" : code.trim();
	}

	/** Account numbers longer than eight characters show their first and last four. */
	public static String formatAccount(String account)
	{
		if (account == null || account.length() <= 8)
		{
			return nullToEmpty(account);
		}
		return account.substring(0, 4) + "****" + account.substring(account.length() - 4);
	}

	public static StringBuffer formatToBuffer(String text)
	{
		return new StringBuffer(nullToEmpty(text));
	}

	/** Bank card numbers in groups of four. */
	public static String formatBankNo(String no)
	{
		if (no == null)
		{
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < no.length(); i++)
		{
			if (i > 0 && i % 4 == 0)
			{
				sb.append(' ');
			}
			sb.append(no.charAt(i));
		}
		return sb.toString();
	}

	/** Relative image paths are served by the configured web server. */
	public static String formatImageUrl(String url)
	{
		if (url == null || url.startsWith("http://") || url.startsWith("https://"))
		{
			return url;
		}
		String server = getConfig("web_server_addrs");
		if (isBlank(server))
		{
			return url;
		}
		server = server.split(",")[0].trim();
		return server.endsWith("/") || url.startsWith("/") ? server + url : server + "/" + url;
	}

	/** The module loader url on the given host: "host/loadModule?". */
	public static String getModuleUrl(String host, String module)
	{
		String h = nullToEmpty(host);
		if (h.startsWith("http://"))
		{
			h = h.substring(7);
		}
		if (h.endsWith("/"))
		{
			h = h.substring(0, h.length() - 1);
		}
		return h + "/" + module + "?";
	}

	/** A notice entry "id|url": the id. */
	public static String getNoticeId(String notice)
	{
		return getField(notice, 0);
	}

	/** A notice entry "id|url": the url (the entry itself when it has no id). */
	public static String getNoticeUrl(String notice)
	{
		if (notice == null)
		{
			return null;
		}
		int i = notice.indexOf('|');
		return i < 0 ? notice : notice.substring(i + 1).trim();
	}

	public static String getCodeCategory(String code)
	{
		return decodeDict("0:股票,1:债券,2:基金,3:理财,4:信托,5:服务", nullToEmpty(code).trim());
	}

	public static String getFundTypeName(String type)
	{
		return decodeDict("0:股票型,1:债券型,2:货币型,3:混合型,4:指数型,5:QDII,6:保本型,7:其他", nullToEmpty(type).trim());
	}

	public static String getIdTypeName(String type)
	{
		return decodeDict("0:身份证,1:护照,2:军官证,3:士兵证,4:回乡证,5:户口本,6:外国护照,7:其他", nullToEmpty(type).trim());
	}

	/** Risk levels 1..5 (or 0..5) to names, as used by the product and login screens. */
	public static String getRiskLevelName(String level)
	{
		return decodeDict("0:默认,1:低,2:中低,3:中,4:中高,5:高", nullToEmpty(level).trim());
	}

	public static String getRiskLevelText(String level)
	{
		return getRiskLevelName(level);
	}

	public static String getStatusText(String status)
	{
		return decodeDict("0:正常开放,1:认购,2:发行成功,3:发行失败,4:停止交易,5:停止申购,6:停止赎回,7:权益登记,8:红利发放,9:基金封闭,a:基金终止", nullToEmpty(status).trim());
	}

	public static String getActionText(String type)
	{
		return "1".equals(type) ? "认购" : "申购";
	}

	public static String formatExchangeType(String exchangeType)
	{
		return getMarketName(exchangeType).toString();
	}

	/** Exchange type codes to names: 1 沪A, 2 深A, 9 特转A, A 特转B, D 沪B, H 深B, G 沪港通, S 深港通. */
	public static CharSequence getMarketName(CharSequence exchangeType)
	{
		if (exchangeType == null)
		{
			return "";
		}
		String t = exchangeType.toString().trim();
		if ("1".equals(t))
			return "沪A";
		if ("2".equals(t))
			return "深A";
		if ("D".equals(t))
			return "沪B";
		if ("H".equals(t))
			return "深B";
		if ("9".equals(t))
			return "特转A";
		if ("A".equals(t))
			return "特转B";
		if ("G".equals(t))
			return "沪港通";
		if ("S".equals(t))
			return "深港通";
		if ("0".equals(t))
			return "资金";
		return t;
	}

	public static CharSequence getExchangeName(CharSequence exchangeType)
	{
		return getMarketName(exchangeType);
	}

	/** The quote market type (0x1100, 0x1200) of a holding to its exchange type ("1", "2"). */
	public static String getExchangeType(Long typeBits)
	{
		if (typeBits == null)
		{
			return "";
		}
		return toExchangeType((int) typeBits.longValue());
	}

	public static String toExchangeType(int typeBits)
	{
		int sub = typeBits & 0xFF00;
		if (sub == 0x1100)
			return (typeBits & 0xFF) == 2 ? "D" : "1";
		if (sub == 0x1200)
			return (typeBits & 0xFF) == 2 ? "H" : "2";
		if (sub == 0x2600)
			return "G";
		if (sub == 0x2700)
			return "S";
		if (isNeeqType(typeBits))
			return "9";
		return "";
	}

	// ------------------------------------------------------------------ numbers

	/** Rounds half up to the given decimals; text that is not a number comes back unchanged. */
	public static String formatDecimal(String value, int decimals)
	{
		// a float's text may come in exponent form (7.8102692E11)
		if (!isNumeric(value) && (value == null || !value.trim().matches("[-+]?\\d+(\\.\\d*)?[eE][-+]?\\d+")))
		{
			return value == null ? "" : value;
		}
		return new BigDecimal(value.trim()).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
	}

	/** Same as formatDecimal(String, int), with the decimals first. */
	public static String formatDecimal(int decimals, String value)
	{
		return formatDecimal(value, decimals);
	}

	/** The value rounded to the decimals; mode 0 rounds half up, 1 rounds down, 2 rounds up. */
	public static String formatDecimal(Double value, int mode, int decimals)
	{
		if (value == null || value.isNaN() || value.isInfinite())
		{
			return "";
		}
		RoundingMode rm = mode == 1 ? RoundingMode.DOWN : mode == 2 ? RoundingMode.UP : RoundingMode.HALF_UP;
		return new BigDecimal(value.toString()).setScale(decimals, rm).toPlainString();
	}

	public static String formatDecimals(String value, int decimals)
	{
		return formatDecimal(value, decimals);
	}

	public static String formatWithDigits(int decimals, String value)
	{
		return formatDecimal(value, decimals);
	}

	public static String withDecimals(String value, int decimals)
	{
		return formatDecimal(value, decimals);
	}

	public static String formatFixed(String value, int decimals)
	{
		return formatDecimal(value, decimals);
	}

	public static String formatPrice(String value, int decimals)
	{
		return formatDecimal(value, decimals);
	}

	/** A price with as many decimals as the code's market quotes (SecurityInfoTable.formatFor). */
	public static String formatPrice(Identifier id, double value)
	{
		return com.wellebex.a.c.a.a.indicator.SecurityInfoTable.formatFor(id).format(value);
	}

	public static String formatDouble(double value)
	{
		return formatDecimal(Double.valueOf(value), 0, 2);
	}

	public static String formatNumber(String value, int decimals)
	{
		return formatDecimal(value, decimals);
	}

	public static String formatNumber(double value, int decimals)
	{
		return formatDecimal(Double.valueOf(value), 0, decimals);
	}

	/** With grouping commas and two decimals: "12,345.60". */
	public static String formatNumber(String value)
	{
		if (!isNumeric(value))
		{
			return nullToEmpty(value);
		}
		return new DecimalFormat("#,##0.00").format(new BigDecimal(value.trim()));
	}

	/** A whole number of units (shares, contracts): decimals dropped; unparsable text unchanged. */
	public static String formatNumber(int decimals, String value)
	{
		return formatDecimal(Double.valueOf(parseDouble(value)), 1, decimals);
	}

	public static String formatAmount(int decimals, String value)
	{
		return formatNumber(decimals, value);
	}

	/** Large amounts with the Chinese units 万 (1e4) and 亿 (1e8), two decimals. */
	public static String formatAmount(String value)
	{
		return formatWithUnit(value, 2);
	}

	public static String formatAmount(String value, int decimals)
	{
		return formatWithUnit(value, decimals);
	}

	/** value / divisor with the unit picked by formatWithUnit. */
	public static String formatAmount(float value, int decimals, int divisor)
	{
		double v = divisor == 0 ? value : (double) value / divisor;
		// Plain digits: formatWithUnit takes no "E" notation (a small value / divisor gives e.g. 2.0E-7).
		return formatWithUnit(String.format(Locale.US, "%f", v), decimals);
	}

	public static String formatLargeNumber(String value, int decimals)
	{
		return formatWithUnit(value, decimals);
	}

	public static String formatMoney(String value)
	{
		return formatWithUnit(value, 2);
	}

	public static String formatWithUnit(String value, int decimals)
	{
		if (!isNumeric(value))
		{
			return isBlank(value) ? "--" : value;
		}
		double v = Double.parseDouble(value.trim());
		double abs = Math.abs(v);
		if (abs >= 1.0E8)
		{
			return formatDecimal(Double.valueOf(v / 1.0E8), 0, decimals) + "亿";
		}
		if (abs >= 1.0E4)
		{
			return formatDecimal(Double.valueOf(v / 1.0E4), 0, decimals) + "万";
		}
		return formatDecimal(Double.valueOf(v), 0, decimals);
	}

	public static boolean endsWithUnit(String text)
	{
		return text != null && (text.endsWith("万") || text.endsWith("亿"));
	}

	public static String formatVolume(long volume)
	{
		return formatWithUnit(String.valueOf(volume), 0).replace(".00", "");
	}

	public static String formatVolume(double volume)
	{
		return formatWithUnit(String.format(Locale.US, "%f", volume), 2);
	}

	public static String formatValue(String value)
	{
		return isBlank(value) ? "--" : value;
	}

	/** Signed text of a change: "+1.20", "-0.50", "0.00". */
	/** The size of a change, two decimals, unsigned: the caller puts "+" or "-" by the change's colour. */
	public static String formatChange(float change)
	{
		return formatDecimal(Double.valueOf(Math.abs(change)), 0, 2);
	}

	public static String formatChange(String change)
	{
		if (!isNumeric(change))
		{
			return formatValue(change);
		}
		double v = Double.parseDouble(change.trim());
		return v > 0 && !change.trim().startsWith("+") ? "+" + change.trim() : change.trim();
	}

	/** "12.34%" of a fraction. */
	public static String formatPercent(double fraction)
	{
		if (Double.isNaN(fraction) || Double.isInfinite(fraction))
		{
			return "--";
		}
		return formatDecimal(Double.valueOf(fraction * 100), 0, 2) + "%";
	}

	/** A percentage text of a number already in percent. */
	public static String toPercent(String value)
	{
		return isNumeric(value) ? formatDecimal(value, 2) : "--";
	}

	public static String formatRate(String value)
	{
		return isNumeric(value) ? formatDecimal(value, 2) + "%" : "--";
	}

	public static String formatRate(Double value)
	{
		return value == null ? "--" : formatDecimal(value, 0, 2) + "%";
	}

	/** The annual yield of an OTC product in percent; a fraction below 1 is scaled up. */
	public static String formatRatio(String value)
	{
		if (!isNumeric(value))
		{
			return "--";
		}
		double v = Double.parseDouble(value.trim());
		if (Math.abs(v) < 1 && v != 0)
		{
			v = v * 100;
		}
		return formatDecimal(Double.valueOf(v), 0, 2);
	}

	public static String formatYield(String value)
	{
		return formatRatio(value) + "%";
	}

	/**
	 * (price - base) / base as a percentage, a fall with "-", a rise without sign: "1.23%", "-1.23%"
	 * (the callers pass the price first, the reference price second; the home index bar puts the "+").
	 */
	public static String formatRatio(float price, float base)
	{
		if (isZeroOrInvalid(base) || isInvalid(price))
		{
			return "--";
		}
		double pct = (price - base) * 100.0 / base;
		return formatDecimal(Double.valueOf(pct), 0, 2) + "%";
	}

	/** The change of value against base as a signed percentage: "+1.23%". */
	public static String formatStatus(float base, float value)
	{
		String text = formatRatio(value, base);
		return !isZeroOrInvalid(base) && !isInvalid(value) && value > base ? "+" + text : text;
	}

	/** The change (price - base) of the index, signed and with the decimals of its product. */
	public static String formatChangeText(Identifier id, float base, float price)
	{
		if (isZeroOrInvalid(base) || isInvalid(price))
		{
			return "--";
		}
		return formatChange(price - base);
	}

	public static String formatChange(Identifier id, float base, float price)
	{
		return formatChangeText(id, base, price);
	}

	/** The change price - base, a fall with "-" (the callers pass the price first, the reference second). */
	public static String formatUpDown(Identifier id, float price, float base)
	{
		if (isZeroOrInvalid(base) || isInvalid(price))
		{
			return "--";
		}
		return formatDecimal(Double.valueOf(price - base), 0, 2);
	}

	/** A deficit rate "0.1" or "10" to "10%". */
	public static String formatDeficitRate(String value)
	{
		if (!isNumeric(value))
		{
			return nullToEmpty(value);
		}
		double v = Double.parseDouble(value.trim());
		if (v <= 1)
		{
			v = v * 100;
		}
		return new DecimalFormat("0.##").format(v) + "%";
	}

	/** "前12.34%" of a ranking fraction or percentage. */
	public static String formatRank(String value)
	{
		if (!isNumeric(value))
		{
			return "--";
		}
		double v = Double.parseDouble(value.trim());
		if (v <= 1)
		{
			v = v * 100;
		}
		return new DecimalFormat("0.##").format(v) + "%";
	}

	/** An invest term code ("0".."4") to its name; other text stays. */
	public static String formatInvestTerm(String term)
	{
		return decodeDict("0:无固定期限,1:0-1年,2:1-5年,3:5年以上,4:不限", nullToEmpty(term).trim());
	}

	public static DecimalFormat createDecimalFormat()
	{
		return new DecimalFormat("0.00");
	}

	public static DecimalFormat getDecimalFormat()
	{
		return createDecimalFormat();
	}

	public static DecimalFormat createPercentFormat()
	{
		return new DecimalFormat("0.00%");
	}

	/** value / divisor rounded down to the decimals. */
	public static String scaleValue(String value, int decimals, long divisor)
	{
		if (!isNumeric(value))
		{
			return nullToEmpty(value);
		}
		BigDecimal v = new BigDecimal(value.trim());
		if (divisor != 0)
		{
			v = v.divide(BigDecimal.valueOf(divisor), decimals + 4, RoundingMode.DOWN);
		}
		return v.setScale(decimals, RoundingMode.DOWN).toPlainString();
	}

	/** The value down to a multiple of the step. */
	public static double roundDown(double value, double step)
	{
		if (step <= 0)
		{
			return value;
		}
		return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(step), 0, RoundingMode.FLOOR).multiply(BigDecimal.valueOf(step)).doubleValue();
	}

	/** The value up to a multiple of the step. */
	public static double roundUp(double value, double step)
	{
		if (step <= 0)
		{
			return value;
		}
		return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(step), 0, RoundingMode.CEILING).multiply(BigDecimal.valueOf(step)).doubleValue();
	}

	/** The decimals that a value field of the product store is shown with. */
	public static int getScale(String field)
	{
		if (field == null)
		{
			return 2;
		}
		return field.contains("nav") || field.contains("net_value") || field.equals("gain") ? 4 : 2;
	}

	/** The product store's profit mode ("0" net value, "1" 七日年化/万份收益, "2".."4") to the field shown first. */
	public static String getValueField(String mode)
	{
		if ("0".equals(mode))
			return "prod_nav";
		if ("1".equals(mode))
			return "prod_year_yield_rate";
		if ("2".equals(mode))
			return "prodpre_ratio";
		if ("3".equals(mode))
			return "year_yield";
		if ("4".equals(mode))
			return "month_yield";
		return "prodpre_ratio";
	}

	/** The field shown second for the profit mode. */
	public static String getSecondaryField(String mode)
	{
		if ("0".equals(mode))
			return "prod_nav_total";
		if ("1".equals(mode))
			return "gain";
		if ("2".equals(mode))
			return "week_yield";
		return "nav";
	}

	public static String getLeftLabel(String mode)
	{
		return "0".equals(mode) ? "单位净值" : "1".equals(mode) ? "七日年化" : "2".equals(mode) ? "预期年化收益率" : "近一年收益";
	}

	public static String getRightLabel(String mode)
	{
		return "0".equals(mode) ? "累计净值" : "1".equals(mode) ? "万份收益" : "2".equals(mode) ? "七日年化" : "单位净值";
	}

	/** "%" after rate fields, nothing after net values and 万份收益; empty when the value is empty. */
	public static String appendUnit(String field, String value)
	{
		if (isBlank(value) || field == null)
		{
			return "";
		}
		return field.contains("nav") || field.equals("gain") ? "" : "%";
	}

	/** Manage period in months from a product code's term (days) field, e.g. "90" gives "3个月". */
	public static String getManageMonths(String days)
	{
		int d = parseInt(days, -1);
		if (d <= 0)
		{
			return "--";
		}
		return d >= 30 ? (d / 30) + "个月" : d + "天";
	}

	// ------------------------------------------------------------------ dates

	private static String format(String pattern, Date date)
	{
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** yyyyMMdd. */
	public static String formatDate(Calendar calendar)
	{
		return format("yyyyMMdd", calendar.getTime());
	}

	/** "yyyyMMdd" to "yyyy-MM-dd"; other text stays. */
	public static String formatDate(String date)
	{
		if (date == null || !date.trim().matches("\\d{8}"))
		{
			return nullToEmpty(date);
		}
		String d = date.trim();
		return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6);
	}

	/** "yyyyMMdd" in the given pattern. */
	public static String formatDate(String date, String pattern)
	{
		return convertDateFormat(date, "yyyyMMdd", pattern);
	}

	/**
	 * yyyy-MM-dd of year, month (0-based, as Calendar and DatePicker give it) and day: the text of
	 * the date fields (TradeDateSearchView parses it back with yyyy-MM-dd).
	 */
	public static String formatDate(int year, int month, int day)
	{
		return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
	}

	/** Parses with one pattern and writes with the other; unparsable text stays. */
	public static String convertDateFormat(String date, String from, String to)
	{
		if (isBlank(date))
		{
			return "";
		}
		try
		{
			Date d = new SimpleDateFormat(from, Locale.CHINA).parse(date.trim());
			return format(to, d);
		}
		catch (ParseException e)
		{
			return date;
		}
	}

	/** The next day of the calendar, yyyyMMdd; the calendar is left unchanged. */
	public static String formatNextDate(Calendar calendar)
	{
		Calendar next = (Calendar) calendar.clone();
		next.add(Calendar.DAY_OF_MONTH, 1);
		return formatDate(next);
	}

	public static String getCurrentDate()
	{
		return formatDate(Calendar.getInstance());
	}

	public static String getCurrentTime()
	{
		return format("yyyy-MM-dd HH:mm:ss", new Date());
	}

	/** "yyyy-MM-dd HH:mm:ss" of today shows its time, other days their date. */
	public static String formatTime(String time)
	{
		if (isBlank(time) || time.length() < 10)
		{
			return nullToEmpty(time);
		}
		String today = format("yyyy-MM-dd", new Date());
		if (time.startsWith(today) && time.length() >= 16)
		{
			return time.substring(11, 16);
		}
		return time.substring(0, 10);
	}

	public static String formatTime(long millis)
	{
		return format("yyyy-MM-dd HH:mm:ss", new Date(millis));
	}

	public static String formatTimestamp(String millis)
	{
		try
		{
			return formatTime(Long.parseLong(millis.trim()));
		}
		catch (Exception e)
		{
			return nullToEmpty(millis);
		}
	}

	public static void clearTime(Calendar calendar)
	{
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	public static void setMaxTime(Calendar calendar)
	{
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
	}

	/** Whole days from start to end (negative when end is earlier). */
	public static int daysBetween(Date start, Date end)
	{
		Calendar a = Calendar.getInstance();
		a.setTime(start);
		clearTime(a);
		Calendar b = Calendar.getInstance();
		b.setTime(end);
		clearTime(b);
		return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / 86400000.0);
	}

	/** History queries: the start field gets a month ago, the end field today (yyyyMMdd). */
	public static void initDateRange(EditText startEdit, EditText endEdit)
	{
		Calendar calendar = Calendar.getInstance();
		if (endEdit != null)
		{
			endEdit.setText(formatDate(calendar));
		}
		calendar.add(Calendar.MONTH, -1);
		if (startEdit != null)
		{
			startEdit.setText(formatDate(calendar));
		}
	}

	/** A minute of a trading range (the tables' minutes since midnight, negative before it) as a minute of the day, 0-1439. */
	public static int formatMinute(int hhmm)
	{
		return (hhmm % 1440 + 1440) % 1440;
	}

	/** A range's minute as a minute of the day counted from segmentStart (the trading day's start), plus offset. */
	public static int mapMinute(int hhmm, int segmentStart, int offset)
	{
		return formatMinute(hhmm - segmentStart + offset) + segmentStart;
	}

	/** HHmm to minutes since the open of a range that ends at rangeEnd, shifted by factor. */
	public static int adjustTime(int hhmm, int rangeEnd, int factor)
	{
		return mapMinute(hhmm, rangeEnd, factor);
	}

	public static int normalize(int hhmm)
	{
		return formatMinute(hhmm);
	}

	/** Monday to Friday, 9:15 to 15:00. */
	public static boolean isTradeTime()
	{
		Calendar c = Calendar.getInstance();
		int day = c.get(Calendar.DAY_OF_WEEK);
		if (day == Calendar.SATURDAY || day == Calendar.SUNDAY)
		{
			return false;
		}
		int minutes = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
		return minutes >= 9 * 60 + 15 && minutes <= 15 * 60;
	}

	public static boolean isMarketClosed()
	{
		return !isTradeTime();
	}

	/** Whether the time lies in the trading hours (the key names the market; A-share hours). */
	public static boolean isInTradingTime(Date time, Object key)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(time);
		int minutes = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
		return (minutes >= 9 * 60 + 30 && minutes <= 11 * 60 + 30) || (minutes >= 13 * 60 && minutes <= 15 * 60);
	}

	/**
	 * Profit flags of a quote timestamp word: the bits above 32 carry the profit and voting-right
	 * marks of the stock.
	 */
	public static long getProfitFlags(long timestamp)
	{
		return timestamp & 0xF00000000L;
	}

	public static boolean isBoardFlag(long timestamp)
	{
		return (timestamp & 0xF000000000L) != 0;
	}

	// ------------------------------------------------------------------ product types

	private static int market(int t)
	{
		return t & 0xF000;
	}

	private static int sub(int t)
	{
		return t & 0xFF00;
	}

	private static int kind(int t)
	{
		return t & 0xFF;
	}

	private static boolean isStockMarket(int t)
	{
		return t > 0 && market(t) == 0x1000;
	}

	/** Shanghai or Shenzhen kind 0, Hong Kong indexes (0x2300), global indexes (0xA000..0xA4FF). */
	public static boolean isIndex(int t)
	{
		if (t <= 0)
			return false;
		if (isStockMarket(t))
			return kind(t) == 0;
		return sub(t) == 0x2300 || (market(t) == 0xA000 && sub(t) != 0xA500) || sub(t) == 0x5100;
	}

	public static boolean isIndexType(int t)
	{
		return isIndex(t);
	}

	public static boolean isIndexCode(int t)
	{
		return isIndex(t);
	}

	public static boolean isIndexMarket(int marketType)
	{
		return isIndex(marketType);
	}

	/** Indexes and sectors. */
	public static boolean isIndexLike(int t)
	{
		return isIndex(t) || isPlateType(t);
	}

	public static boolean isIndexOrFund(int t)
	{
		return isIndex(t) || isFundType(t);
	}

	public static boolean isPlateType(int t)
	{
		return t > 0 && sub(t) == 0xA500;
	}

	public static boolean isSectorType(int t)
	{
		return isPlateType(t);
	}

	/** A and B shares, SME and ChiNext boards (kinds 1, 2, 6, 0x0D). */
	public static boolean isStock(int t)
	{
		if (!isStockMarket(t))
			return false;
		int k = kind(t);
		return k == 1 || k == 2 || k == 6 || k == 0x0D || k == 0x0E;
	}

	public static boolean isStockType(int t)
	{
		return isStock(t);
	}

	public static boolean isEquity(int t)
	{
		return isStock(t) || isHkType(t) && kind(t) == 3;
	}

	public static boolean isNonEquity(int t)
	{
		return !isEquity(t);
	}

	public static boolean isBond(int t)
	{
		return (isStockMarket(t) && kind(t) == 3) || (market(t) == 0x2000 && sub(t) == 0x2100 && kind(t) == 1);
	}

	public static boolean isBondType(int t)
	{
		return isBond(t);
	}

	public static boolean isBondProduct(int t)
	{
		return isBond(t);
	}

	/** Funds: kinds 4 (closed), 8 (LOF), 9 (ETF). */
	public static boolean isFund(int t)
	{
		if (!isStockMarket(t))
			return false;
		int k = kind(t);
		return k == 4 || k == 8 || k == 9;
	}

	public static boolean isFund(Identifier id)
	{
		return id != null && isFund(id.getTypeBits());
	}

	/** National debt: a bond of the Shanghai or Shenzhen market. */
	public static boolean isNation(Identifier id)
	{
		return id != null && isStockMarket(id.getTypeBits()) && kind(id.getTypeBits()) == 3;
	}

	/** Markets whose quotes carry the turnover as a ratio (field 8) rather than a share count: Hong Kong. */
	public static boolean useTurnoverRate(int t)
	{
		return isHkType(t);
	}

	/** Factor prices of this code are multiplied by in the quote packets (see getPriceUnit). */
	public static int getPriceScale(Identifier id)
	{
		return getPriceUnit(id);
	}

	/** A quoted price: greater than zero and a number. */
	public static boolean isValidPrice(float price)
	{
		return !Float.isNaN(price) && !Float.isInfinite(price) && price > 0f;
	}

	public static boolean isFundType(int t)
	{
		return isFund(t);
	}

	public static boolean isFundProduct(int t)
	{
		return isFund(t);
	}

	/** Warrants (kind 0x0A). */
	public static boolean isWarrant(int t)
	{
		return isStockMarket(t) && kind(t) == 0x0A;
	}

	/** STAR market (kcb): Shanghai kind 0x06 (0x1106, the 科创板 board's market type). */
	public static boolean isKcb(int t)
	{
		return isStockMarket(t) && sub(t) == 0x1100 && kind(t) == 0x06;
	}

	public static boolean isKcbProduct(int t)
	{
		return isKcb(t);
	}

	/** National equities exchange (NEEQ, share transfer): kind 5 of the stock market. */
	public static boolean isNeeqType(int t)
	{
		return isStockMarket(t) && kind(t) == 5;
	}

	public static boolean isShareTransferMarket(int t)
	{
		return isNeeqType(t);
	}

	public static boolean isHkType(int t)
	{
		return t > 0 && market(t) == 0x2000;
	}

	public static boolean isHongKong(int t)
	{
		return isHkType(t);
	}

	public static boolean isHkMarket(int t)
	{
		return isHkType(t);
	}

	public static boolean isHongKongType(int t)
	{
		return isHkType(t);
	}

	public static boolean isHkStock(int t)
	{
		return isHkType(t) && !isHkIndex(t);
	}

	/** A Hong Kong code is five digits. */
	public static boolean isHkStock(String code)
	{
		return code != null && code.trim().matches("\\d{5}");
	}

	public static boolean isHkIndex(int t)
	{
		return t > 0 && sub(t) == 0x2300;
	}

	public static boolean isHongKongIndex(int t)
	{
		return isHkIndex(t);
	}

	/** Main board stocks are listed first when one code has several Hong Kong types. */
	public static boolean isPreferredHkType(int t)
	{
		return t > 0 && (t & 0xFFFF) == 0x2103;
	}

	public static boolean isSecondaryHkType(int t)
	{
		return isShHkConnect(t) || isSzHkConnect(t);
	}

	public static boolean isProtectedHkType(int t)
	{
		return isPreferredHkType(t);
	}

	/** Shanghai-HK Connect (0x2600). */
	public static boolean isShHkConnect(int t)
	{
		return t > 0 && sub(t) == 0x2600;
	}

	public static boolean isShHkConnect(short t)
	{
		return isShHkConnect(t & 0xFFFF);
	}

	/** Shenzhen-HK Connect (0x2700). */
	public static boolean isSzHkConnect(int t)
	{
		return t > 0 && sub(t) == 0x2700;
	}

	public static boolean isSzHkConnect(short t)
	{
		return isSzHkConnect(t & 0xFFFF);
	}

	public static boolean isShanghaiHkConnect(int t)
	{
		return isShHkConnect(t);
	}

	public static boolean isShanghaiHkConnect(short t)
	{
		return isShHkConnect(t);
	}

	public static boolean isShenzhenHkConnect(int t)
	{
		return isSzHkConnect(t);
	}

	public static boolean isShenzhenHkConnect(short t)
	{
		return isSzHkConnect(t);
	}

	public static boolean isShanghaiConnect(int t)
	{
		return isShHkConnect(t);
	}

	public static boolean isShenzhenConnect(int t)
	{
		return isSzHkConnect(t);
	}

	/** Hong Kong stocks get the 港 mark, except the connect types that carry their own. */
	public static boolean needsHkFlag(int t)
	{
		return isHkType(t) && !isShHkConnect(t) && !isSzHkConnect(t);
	}

	/** Domestic futures (0x4000) and foreign futures (0x5300, 0x5400). */
	public static boolean isFutures(int t)
	{
		return t > 0 && (market(t) == 0x4000 || sub(t) == 0x5300 || sub(t) == 0x5400 || sub(t) == 0x6100);
	}

	public static boolean isFuture(int t)
	{
		return isFutures(t);
	}

	public static boolean isFuturesType(int t)
	{
		return isFutures(t);
	}

	public static boolean isFutureType(int t)
	{
		return isFutures(t);
	}

	public static boolean isFuturesProduct(int t)
	{
		return isFutures(t);
	}

	public static boolean isFuturesMarket(int t)
	{
		return isFutures(t);
	}

	/** Main continuous contracts end in 0001 of kind 0 futures. */
	public static boolean isFutureMain(int t)
	{
		return isFutures(t) && kind(t) == 0;
	}

	/** Commodity futures: futures market except the financial exchange (0x4100). */
	public static boolean isCommodity(int t)
	{
		return isFutures(t) && sub(t) != 0x4100;
	}

	/** Stock options (0x7000) and futures options (0x6000 except 0x6100). */
	public static boolean isOption(int t)
	{
		return t > 0 && (market(t) == 0x7000 || (market(t) == 0x6000 && sub(t) != 0x6100));
	}

	public static boolean isOptionType(int t)
	{
		return isOption(t);
	}

	public static boolean isOptionsType(int t)
	{
		return isOption(t);
	}

	public static boolean isOptionProduct(int t)
	{
		return isOption(t);
	}

	public static boolean isFuturesOptionType(int t)
	{
		return t > 0 && market(t) == 0x6000 && sub(t) != 0x6100;
	}

	public static boolean isCombinedOption(int t)
	{
		return isOption(t) && kind(t) != 0;
	}

	/** Futures and options settle daily and show a settlement price. */
	public static boolean isSettledType(int t)
	{
		return isFutures(t);
	}

	public static boolean isSettledSubType(int t)
	{
		return isOption(t);
	}

	public static boolean isSettleType(int t)
	{
		return isFutures(t) || isOption(t);
	}

	/** Bonds trade with two more decimals of precision: three decimals on the exchanges. */
	public static boolean isHundredthPrice(int t)
	{
		return !isBond(t) && !isFund(t) && !isWarrant(t);
	}

	/** Funds, bonds and warrants are priced with three decimals, the rest with two. */
	public static boolean isTwoDecimalType(int t)
	{
		return !isBond(t) && !isFund(t) && !isWarrant(t);
	}

	public static boolean isFixedDecimalType(int t)
	{
		return isTwoDecimalType(t);
	}

	/** Shares of a holding are counted in lots (手) except for indexes, sectors and HK stocks. */
	public static boolean isHandFreeType(int t)
	{
		return isIndexLike(t) || isHkType(t) || isFutures(t) || isOption(t);
	}

	/** By the code alone: Hong Kong codes (five digits) are counted in shares. */
	public static boolean isHandFreeType(String code)
	{
		return isHkStock(code);
	}

	public static boolean isShareVolume(int t)
	{
		return isHandFreeType(t);
	}

	public static boolean usesLotUnit(int t)
	{
		return !isHandFreeType(t);
	}

	public static boolean isUnitTradeType(int t)
	{
		return usesLotUnit(t);
	}

	public static boolean usesTradeUnit(int t)
	{
		return usesLotUnit(t);
	}

	/** Bonds quote their capital in hundreds (per 100 face value). */
	public static boolean isCapitalInHundreds(int t)
	{
		return isBond(t);
	}

	/** Funds show their net value instead of the last price when they have no trades. */
	public static boolean usesAlternatePrice(int t)
	{
		return isFund(t);
	}

	public static boolean isFallbackPriceType(int t)
	{
		return isFund(t);
	}

	/** Indexes, sectors, futures and options have no turnover rate. */
	public static boolean noTurnoverRate(int t)
	{
		return isIndexLike(t) || isFutures(t) || isOption(t) || isHkType(t);
	}

	/** Bonds and funds have no daily price limit on some boards; indexes none at all. */
	public static boolean hasNoPriceLimit(int t)
	{
		return isIndexLike(t) || isHkType(t);
	}

	/** Five-day charts exist for shares, funds and indexes of Shanghai and Shenzhen. */
	public static boolean supportsFiveDay(int t)
	{
		return isStockMarket(t) || isPlateType(t);
	}

	public static boolean isFiveDayType(int t)
	{
		return supportsFiveDay(t);
	}

	public static boolean supportsMultiLevel(int t)
	{
		return isStockMarket(t) && !isIndex(t);
	}

	public static boolean isSingleLevelCode(int t)
	{
		return !supportsMultiLevel(t);
	}

	public static boolean isSingleLevelMarket(int t)
	{
		return isHkType(t) || isFutures(t);
	}

	public static boolean isFirstLevelOnlyType(int t)
	{
		return isSingleLevelCode(t);
	}

	public static boolean isFirstLevelOnlyMarket(int t)
	{
		return isSingleLevelMarket(t);
	}

	/** Indexes and sectors have no order book. */
	public static boolean lacksOrderBook(int t)
	{
		return isIndexLike(t);
	}

	public static boolean lacksDepthQuote(int t)
	{
		return isIndexLike(t) || isHkType(t);
	}

	public static boolean hasTickPrices(int t)
	{
		return !lacksOrderBook(t);
	}

	/** Detail screens with a constituent list (StockDetailActivity's component stocks): indexes. */
	public static boolean isDetailType(int t)
	{
		return isIndex(t);
	}

	public static boolean isLoadable(int t)
	{
		return t > 0;
	}

	public static boolean isSupportedProduct(int t)
	{
		return isStockMarket(t);
	}

	public static boolean checkProductType(int t)
	{
		return isIndex(t);
	}

	public static boolean isBlankType(int t)
	{
		return isIndexLike(t) || t <= 0;
	}

	/** Indexes and sectors cannot be traded. */
	public static boolean isNonTradableType(int t)
	{
		return isIndexLike(t) || t <= 0;
	}

	/**
	 * A failed code lookup gives the negated type of the market that was searched: a securities
	 * market (stock or Hong Kong) here.
	 */
	public static boolean isSecurityType(int t)
	{
		return t < 0 && (market(-t) == 0x1000 || market(-t) == 0x2000);
	}

	/** A failed code lookup in a commodity (futures) market. */
	public static boolean isCommodityType(int t)
	{
		return t < 0 && isFutures(-t);
	}

	public static boolean isStockCodeError(int t)
	{
		return isSecurityType(t);
	}

	public static boolean isProductCodeError(int t)
	{
		return isCommodityType(t);
	}

	public static boolean isNonOverlapType(int t)
	{
		return isFutures(t) || isOption(t);
	}

	public static boolean isSimpleType(int t)
	{
		return isIndexLike(t);
	}

	public static boolean isSpecialType(int t)
	{
		return isKcb(t);
	}

	/** Codes with special price steps: bond repos and bond kinds. */
	public static boolean isSpecialCode(int t)
	{
		return isBond(t);
	}

	/** Repo codes: Shanghai 204xxx, Shenzhen 1318xx. */
	public static boolean isSpecialCode(String code)
	{
		return code != null && (code.startsWith("204") || code.startsWith("1318"));
	}

	/** The depth ladder is only for kinds that have one (Hong Kong stocks). */
	public static boolean hasEntrustRatio(int t)
	{
		return isStock(t) || isFund(t);
	}

	/** Indexes and sectors (no buy or sell on their page): TradeRouter opens "1-21-4" on the tab alone, with no stock. */
	public static boolean isPage214Type(int t)
	{
		return isIndexType(t);
	}

	public static boolean isPage214AltType(int t)
	{
		return isPlateType(t);
	}

	public static boolean isNotNormal(int t)
	{
		return !isStockMarket(t);
	}

	/** Price in the quote is scaled by 1000 for stock markets, 10000 for futures and options. */
	public static int getPriceUnit(int t)
	{
		return isFutures(t) || isOption(t) ? 10000 : 1000;
	}

	public static int getPriceMultiple(int t)
	{
		return getPriceUnit(t);
	}

	public static boolean isCsIndex(int t)
	{
		return isIndex(t) && sub(t) == 0x1100;
	}

	// Identifier forms: the same tests on the identifier's type bits.

	public static boolean isHkStock(Identifier id)
	{
		return id != null && isHkStock(id.getTypeBits());
	}

	public static boolean isStock(Identifier id)
	{
		return id != null && isStock(id.getTypeBits());
	}

	public static boolean isEquity(Identifier id)
	{
		return id != null && isEquity(id.getTypeBits());
	}

	public static boolean isNonEquity(Identifier id)
	{
		return id == null || isNonEquity(id.getTypeBits());
	}

	public static boolean isFundProduct(Identifier id)
	{
		return id != null && isFund(id.getTypeBits());
	}

	public static boolean isFuturesProduct(Identifier id)
	{
		return id != null && isFutures(id.getTypeBits());
	}

	public static boolean isIndexProduct(Identifier id)
	{
		return id != null && isIndex(id.getTypeBits());
	}

	public static boolean isKcbProduct(Identifier id)
	{
		return id != null && isKcb(id.getTypeBits());
	}

	public static boolean isSpecialType(Identifier id)
	{
		return id != null && isSpecialType(id.getTypeBits());
	}

	public static boolean isSpecialStock(Identifier id)
	{
		return id != null && isKcb(id.getTypeBits());
	}

	public static boolean isShareStock(Identifier id)
	{
		return id != null && isNeeqType(id.getTypeBits());
	}

	public static boolean isCsIndex(Identifier id)
	{
		return id != null && isCsIndex(id.getTypeBits());
	}

	/** The leading indexes: Shanghai Composite 1A0001 and Shenzhen Component 2A01/399001. */
	public static boolean isLeadingIndex(Identifier id)
	{
		if (id == null || id.getCode() == null)
			return false;
		String c = id.getCode();
		return c.equals("1A0001") || c.equals("2A01") || c.equals("399001") || c.equals("000001") && sub(id.getTypeBits()) == 0x1100;
	}

	public static boolean isExcluded(Identifier id)
	{
		return id == null || isIndexLike(id.getTypeBits());
	}

	public static boolean lacksOrderBook(Identifier id)
	{
		return id == null || lacksOrderBook(id.getTypeBits());
	}

	public static boolean lacksDepthQuote(Identifier id)
	{
		return id == null || lacksDepthQuote(id.getTypeBits());
	}

	public static boolean isSingleLevelCode(Identifier id)
	{
		return id == null || isSingleLevelCode(id.getTypeBits());
	}

	public static boolean isSingleLevelMarket(Identifier id)
	{
		return id == null || isSingleLevelMarket(id.getTypeBits());
	}

	public static boolean isFirstLevelOnlyType(Identifier id)
	{
		return isSingleLevelCode(id);
	}

	public static boolean isFirstLevelOnlyMarket(Identifier id)
	{
		return isSingleLevelMarket(id);
	}

	public static boolean isNonOverlapKind(Identifier id)
	{
		return id != null && isIndexLike(id.getTypeBits());
	}

	public static boolean isNonOverlapMarket(Identifier id)
	{
		return id != null && isHkType(id.getTypeBits());
	}

	public static boolean isNonOverlapSecurity(Identifier id)
	{
		return id != null && (isFutures(id.getTypeBits()) || isOption(id.getTypeBits()));
	}

	public static boolean isNonOverlapStock(Identifier id)
	{
		return id != null && isNeeqType(id.getTypeBits());
	}

	public static int getPriceUnit(Identifier id)
	{
		return id == null ? 1000 : getPriceUnit(id.getTypeBits());
	}

	public static boolean isNotNull(Identifier id)
	{
		return id != null;
	}

	/** "4352-1A0001" (type bits in decimal, code) to an identifier; null if it does not parse. */
	public static Identifier toIdentifier(String text)
	{
		if (isBlank(text))
			return null;
		int i = text.indexOf('-');
		if (i <= 0)
			return null;
		int type = parseInt(text.substring(0, i), -1);
		if (type < 0)
			return null;
		return new Identifier(text.substring(i + 1).trim(), (short) type);
	}

	public static Identifier parseIdentifier(String text)
	{
		return toIdentifier(text);
	}

	public static Identifier parseStockCode(String text)
	{
		return toIdentifier(text);
	}

	// Holding forms.

	public static boolean isBondStock(Holding holding)
	{
		return holding != null && isBond(holding.getProductType());
	}

	/** Bond repos: Shanghai 204xxx, Shenzhen 1318xx. */
	public static boolean isRepoStock(Holding holding)
	{
		return holding != null && isSpecialCode(holding.getStockCode());
	}

	/** Pledge-repo eligible bonds (the holding is a bond that is not itself a repo). */
	public static boolean isPledgeStock(Holding holding)
	{
		return isBondStock(holding) && !isRepoStock(holding);
	}

	public static boolean isMarketOrderStock(Holding holding)
	{
		return holding != null && (isStock(holding.getProductType()) || isFund(holding.getProductType()));
	}

	public static boolean isValidHolding(Holding holding)
	{
		return holding != null && holding.getProduct() != null && !isBlank(holding.getStockCode());
	}

	public static boolean isValidStock(Holding holding)
	{
		return isValidHolding(holding);
	}

	private static String marketSuffix(int t)
	{
		if (sub(t) == 0x1100)
			return ".SH";
		if (sub(t) == 0x1200)
			return ".SZ";
		if (isHkType(t))
			return ".HK";
		return "";
	}

	/** "600000.SH" style code of the holding (the product's code: the screens keep the display name as the stock code). */
	public static String getProdCode(Holding holding)
	{
		if (holding == null)
			return "";
		String code = holding.getProduct() != null ? holding.getProduct().getCode() : holding.getStockCode();
		return nullToEmpty(code) + marketSuffix(holding.getProductType());
	}

	public static String getSecuCode(Holding holding)
	{
		return getProdCode(holding);
	}

	public static String getStockCode(Holding holding)
	{
		return getProdCode(holding);
	}

	/** The quote line of a stock: date and state; extra is the market's trading-day flag (306's istrade_day, "true"/"false"). */
	public static String buildTradeInfo(Date date, int dealFlag, Holding stock, int state, String extra)
	{
		StringBuilder sb = new StringBuilder();
		if (date != null)
			sb.append(format("MM-dd HH:mm:ss", date));
		if (state == 1 || dealFlag == 1)
			sb.append(" 停牌");
		else if (isMarketClosed() || "false".equals(extra))
			sb.append(" 已收盘");
		else
			sb.append(" 交易中");
		return sb.toString();
	}

	public static String buildDetailInfo(Date date, int dealFlag, Holding stock, int state, String extra)
	{
		return buildTradeInfo(date, dealFlag, stock, state, extra);
	}

	// ------------------------------------------------------------------ screen units and views

	private static float density()
	{
		Context c = WinnerApplication2.getInstance().getContext();
		if (c != null)
			return c.getResources().getDisplayMetrics().density;
		return WinnerApplication2.density;
	}

	private static float scaledDensity()
	{
		Context c = WinnerApplication2.getInstance().getContext();
		if (c != null)
			return c.getResources().getDisplayMetrics().scaledDensity;
		return WinnerApplication2.density;
	}

	/** dp to whole pixels, rounded. */
	public static int dipToPx(float dp)
	{
		return (int) (dp * density() + 0.5F);
	}

	public static int dipToPx(int dp)
	{
		return dipToPx((float) dp);
	}

	public static int dpToPx(float dp)
	{
		return dipToPx(dp);
	}

	public static int dpToPx(int dp)
	{
		return dipToPx((float) dp);
	}

	public static int dip(float dp)
	{
		return dipToPx(dp);
	}

	public static int dpToPxCeil(float dp)
	{
		return (int) Math.ceil(dp * density());
	}

	/** dp to pixels without rounding. */
	public static float dip2px(float dp)
	{
		return dp * density();
	}

	public static float dpToFloat(float dp)
	{
		return dip2px(dp);
	}

	/** sp to pixels. */
	public static float toPixels(float sp)
	{
		return sp * scaledDensity();
	}

	public static float scale(float sp)
	{
		return toPixels(sp);
	}

	public static float scaleFont(float px)
	{
		return pxToSp(px);
	}

	public static float pxToSp(float px)
	{
		return px / scaledDensity();
	}

	public static float toTextSize(float px)
	{
		return pxToSp(px);
	}

	/** A dimension resource in pixels. */
	public static float getDimension(int resId)
	{
		return WinnerApplication2.getInstance().getContext().getResources().getDimension(resId);
	}

	public static int getDimensionSize(int resId)
	{
		return WinnerApplication2.getInstance().getContext().getResources().getDimensionPixelSize(resId);
	}

	/** A dimension resource in dp. */
	public static float getDimenValue(int resId)
	{
		return getDimension(resId) / density();
	}

	public static int getScreenWidth()
	{
		return WinnerApplication2.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight()
	{
		return WinnerApplication2.getInstance().getContext().getResources().getDisplayMetrics().heightPixels;
	}

	/** Banners keep a 5:2 width to height ratio. */
	public static int getBannerHeight(Context context)
	{
		return context.getResources().getDisplayMetrics().widthPixels * 2 / 5;
	}

	public static void adjustImageSize(Context context, ImageView image)
	{
		ViewGroup.LayoutParams params = image.getLayoutParams();
		if (params != null)
		{
			params.height = getBannerHeight(context);
			image.setLayoutParams(params);
		}
	}

	public static boolean hasNavigationBar()
	{
		Context c = WinnerApplication2.getInstance().getContext();
		int id = c.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
		return id > 0 && c.getResources().getBoolean(id);
	}

	public static boolean isTranslucentStatusBar()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean isImmersiveStatusBar()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	public static void setWindowColor(Activity activity, int color)
	{
		if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			activity.getWindow().setStatusBarColor(color);
		}
	}

	/**
	 * Text size in sp for a text in a fixed cell: the base size for up to maxChars characters,
	 * one sp less for each character beyond, never below two thirds of the base.
	 */
	public static int calcTextSize(int baseSp, int maxChars, String text)
	{
		int len = text == null ? 0 : text.length();
		if (len <= maxChars)
			return baseSp;
		return Math.max(baseSp * 2 / 3, baseSp - (len - maxChars));
	}

	public static int calcAmountTextSize(int baseSp, int maxChars, String text)
	{
		return calcTextSize(baseSp, maxChars, text);
	}

	public static float fitTextSize(int baseSp, int maxChars, String text)
	{
		return calcTextSize(baseSp, maxChars, text);
	}

	public static float getFitTextSize(int baseSp, int maxChars, String text)
	{
		return calcTextSize(baseSp, maxChars, text);
	}

	public static float getAdaptiveTextSize(int baseSp, int maxChars, String text)
	{
		return calcTextSize(baseSp, maxChars, text);
	}

	public static float adaptTextSize(int baseSp, int maxChars, String text)
	{
		return calcTextSize(baseSp, maxChars, text);
	}

	/** Cuts the text to the width, ending in "..." when cut. */
	public static String ellipsize(String text, float width, Paint paint)
	{
		if (text == null || paint.measureText(text) <= width)
			return text == null ? "" : text;
		String dots = "...";
		int end = text.length();
		while (end > 0 && paint.measureText(text.substring(0, end) + dots) > width)
			end--;
		return text.substring(0, end) + dots;
	}

	public static boolean isWithinSlop(MotionEvent event, float downX, float downY, float slop)
	{
		return Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop;
	}

	public static boolean isMoveBeyond(MotionEvent event, float downX, float downY, float slop)
	{
		return !isWithinSlop(event, downX, downY, slop);
	}

	/** Makes a list inside a scroll view as tall as all its rows. */
	public static void setListViewHeight(ListView listView)
	{
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null)
			return;
		int total = 0;
		for (int i = 0; i < adapter.getCount(); i++)
		{
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			total += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		if (params == null)
			return;
		params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	public static void adjustListViewHeight(ListView listView)
	{
		setListViewHeight(listView);
	}

	public static void showView(ListView listView)
	{
		setListViewHeight(listView);
		listView.setVisibility(View.VISIBLE);
	}

	public static void invalidate(ListView listView)
	{
		if (listView.getAdapter() instanceof android.widget.BaseAdapter)
			((android.widget.BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
		listView.invalidate();
	}

	public static void applyButtonStyle(Button button)
	{
		button.setTextColor(0xFFFFFFFF);
		button.setBackgroundResource(R.drawable.btn_common_selector);
	}

	public static Bitmap drawableToBitmap(Drawable drawable)
	{
		if (drawable == null)
			return null;
		if (drawable instanceof BitmapDrawable)
			return ((BitmapDrawable) drawable).getBitmap();
		int w = Math.max(1, drawable.getIntrinsicWidth());
		int h = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * The market-price entrust properties ("code-name", the code is what getOrderType sends as
	 * entrust_prop) the exchange of the market takes: Shanghai (1) the two best-five kinds, Shenzhen
	 * (2) the five Shenzhen kinds; other markets take limit orders only.
	 */
	public static ArrayAdapter<CharSequence> createEntrustPropAdapter(KeyValue account, String marketCode, Context context, boolean autoSelect)
	{
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		if ("1".equals(marketCode))
		{
			adapter.add(TradeConstants.codeR + "-" + TradeConstants.orderLabelA);
			adapter.add(TradeConstants.codeU + "-" + TradeConstants.orderLabelB);
		}
		else if ("2".equals(marketCode))
		{
			adapter.add(TradeConstants.codeQ + "-" + TradeConstants.orderLabelC);
			adapter.add(TradeConstants.codeS + "-" + TradeConstants.orderLabelD);
			adapter.add(TradeConstants.codeT + "-" + TradeConstants.orderLabelE);
			adapter.add(TradeConstants.codeU + "-" + TradeConstants.orderLabelB);
			adapter.add(TradeConstants.codeV + "-" + TradeConstants.orderLabelF);
		}
		else
		{
			adapter.add(TradeConstants.codeZero + "-" + TradeConstants.orderLabelG);
		}
		return adapter;
	}

	// ------------------------------------------------------------------ toasts and dialogs

	private static void post(Runnable r)
	{
		if (Looper.myLooper() == Looper.getMainLooper())
			r.run();
		else
			mainHandler.post(r);
	}

	public static void showToast(String message)
	{
		if (message != null)
			post(new ToastRunnable(message));
	}

	public static void showToast(int resId)
	{
		post(new ToastResIdRunnable(resId));
	}

	public static void showToast(Context context, String message)
	{
		if (context == null)
		{
			showToast(message);
			return;
		}
		final Context c = context;
		final String m = message;
		post(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(c, m, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void toast(String message)
	{
		showToast(message);
	}

	public static void showTip(String message)
	{
		showToast(message);
	}

	public static void showTip(Context context, String message)
	{
		showToast(context, message);
	}

	public static void showToastRes(int resId)
	{
		showToast(resId);
	}

	public static void showToastResource(int resId)
	{
		showToast(resId);
	}

	public static void showErrorToast(String message)
	{
		showToast(message);
	}

	public static void showErrorToast(int resId)
	{
		showToast(resId);
	}

	public static void showError(String message)
	{
		showToast(message);
	}

	public static void showErrorMessage(String message)
	{
		showToast(message);
	}

	/** Without a screen to hold a dialog the message shows as a toast. */
	public static void showMessage(String message)
	{
		showToast(message);
	}

	public static void showMessage(int resId)
	{
		showToast(resId);
	}

	/** A message dialog with one OK button, in the shared slot. */
	public static void showMessage(Context context, String message)
	{
		post(new MessageDialogTask(context, message, null));
	}

	public static void showMessage(Context context, String message, DialogInterface.OnClickListener listener)
	{
		post(new MessageDialogTask(context, message, listener));
	}

	public static void showMessage(View page, String message)
	{
		showMessage(page.getContext(), message);
	}

	public static void showMessageDialog(Context context, String message)
	{
		showMessage(context, message);
	}

	public static void showMessageDialog(Context context, String message, DialogInterface.OnClickListener listener)
	{
		showMessage(context, message, listener);
	}

	public static void showErrorMessage(Context context, String message)
	{
		showMessage(context, message);
	}

	public static void showErrorDialog(Context context, String message)
	{
		showMessage(context, message);
	}

	public static void showDialog(Context context, String message)
	{
		showMessage(context, message);
	}

	public static void showDialog(Context context, String message, DialogInterface.OnClickListener listener)
	{
		showMessage(context, message, listener);
	}

	/** A warning with OK that only closes it. */
	public static void showAlert(Context context, String message)
	{
		post(new WarningDialogTask(context, message));
	}

	public static void showAlert(View page, String message)
	{
		showAlert(page.getContext(), message);
	}

	public static void showAlert(Context context, String message, DialogInterface.OnClickListener listener)
	{
		showMessage(context, message, listener);
	}

	/** Without a context: the current screen's context is not known here, so a toast. */
	public static void showAlert(String message)
	{
		showToast(message);
	}

	public static void showAlertDialog(Context context, String message)
	{
		showAlert(context, message);
	}

	/** A titled message with one button that closes it. */
	public static void showAlertDialog(Context context, String title, String message, String button)
	{
		final Context c = context;
		final String t = title;
		final String m = message;
		final String b = button;
		post(new Runnable()
		{
			@Override
			public void run()
			{
				new AlertDialog.Builder(c).setTitle(t).setMessage(m).setPositiveButton(b, null).show();
			}
		});
	}

	public static void showAlertDialog(Context context, String message, DialogInterface.OnClickListener listener)
	{
		showMessage(context, message, listener);
	}

	/** A warning whose OK closes the activity. */
	public static void showExitWarning(Context context, String message)
	{
		post(new ExitWarningDialogTask(context, message));
	}

	/** OK and cancel; either listener may be null. */
	public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative)
	{
		post(new ConfirmDialogTask(context, message, positive, negative));
	}

	public static void showConfirm(Context context, String message, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative)
	{
		showConfirmDialog(context, message, positive, negative);
	}

	/** OK runs the listener, cancel only closes. */
	public static void showConfirm(Context context, String message, DialogInterface.OnClickListener positive)
	{
		showConfirmDialog(context, message, positive, null);
	}

	public static void showChoice(Context context, String message, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative)
	{
		showConfirmDialog(context, message, positive, negative);
	}

	/** A titled confirm dialog with an extra action line. */
	public static void showActionDialog(Context context, String title, String message, String action, DialogInterface.OnClickListener listener)
	{
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(action, listener).setNegativeButton("取消", null).show();
	}

	/**
	 * Shows the dialog with the layout (title tv_title, content tv_content, buttons btn_ok and
	 * btn_cancel); cancel closes it. The view is returned so the caller can bind btn_ok. A cancelable
	 * dialog shows the layout's single btn_only_ok, where it has one, in place of the two buttons.
	 */
	public static View showCustomDialog(Context context, AlertDialog alertDialog, int layoutId, String title, String content, Boolean cancelable)
	{
		View view = View.inflate(context, layoutId, null);
		TextView titleView = (TextView) view.findViewById(R.id.tv_title);
		TextView contentView = (TextView) view.findViewById(R.id.tv_content);
		if (titleView != null && title != null)
			titleView.setText(title);
		if (contentView != null)
		{
			if (content == null)
				contentView.setVisibility(View.GONE);
			else
			{
				contentView.setText(content);
				contentView.setVisibility(View.VISIBLE);
			}
		}
		View cancel = view.findViewById(R.id.btn_cancel);
		if (cancel != null)
			cancel.setOnClickListener(new DismissOnClickListener(alertDialog));
		View onlyOk = view.findViewById(R.id.btn_only_ok);
		if (onlyOk != null && cancelable != null && cancelable.booleanValue())
		{
			onlyOk.setVisibility(View.VISIBLE);
			((View) view.findViewById(R.id.btn_ok).getParent()).setVisibility(View.GONE);
		}
		alertDialog.setCancelable(cancelable != null && cancelable.booleanValue());
		alertDialog.show();
		alertDialog.setContentView(view);
		return view;
	}

	public static View showDialog(Context context, AlertDialog alertDialog, int layoutId, String title, String content, Boolean cancelable)
	{
		return showCustomDialog(context, alertDialog, layoutId, title, content, cancelable);
	}

	public static View createDialog(Context context, AlertDialog alertDialog, int layoutId, String title, String content, Boolean cancelable)
	{
		return showCustomDialog(context, alertDialog, layoutId, title, content, cancelable);
	}

	public static View showDialogView(Context context, AlertDialog alertDialog, int layoutId, String title, String content, Boolean cancelable)
	{
		return showCustomDialog(context, alertDialog, layoutId, title, content, cancelable);
	}

	public static View showConfirmDialog(Context context, AlertDialog alertDialog, String title, String content, Boolean cancelable)
	{
		return showCustomDialog(context, alertDialog, R.layout.alert_dialog_default, title, content, cancelable);
	}

	public static void initDialog(Dialog d, Context context)
	{
		dialog = d;
		dialogContext = context;
	}

	// ------------------------------------------------------------------ logging

	public static void log(Context context, String message)
	{
		showToast(context, message);
	}

	public static void logMessage(String message)
	{
		Log.i("StringUtils", nullToEmpty(message));
	}

	public static void logError(String message)
	{
		Log.e("StringUtils", nullToEmpty(message));
	}

	public static void logActivity(String activityId)
	{
		Log.d("StringUtils", "activity " + activityId);
	}

	/** Keeps the id of the last menu function opened (see getCurrentFunctionId). */
	public static void recordActivityId(String activityId)
	{
		lastActivityId = activityId;
	}

	public static String getCurrentFunctionId()
	{
		return lastActivityId;
	}

	// ------------------------------------------------------------------ device and network

	public static boolean hasSdCard()
	{
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isExternalStorageAvailable()
	{
		return hasSdCard();
	}

	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null)
			return false;
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isOnline()
	{
		return isNetworkAvailable(WinnerApplication2.getInstance().getContext());
	}

	public static boolean isWifi(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null)
			return false;
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** The first IPv4 address of this device that is not the loopback, "" when there is none. */
	public static String getNetworkAddress()
	{
		try
		{
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces != null && interfaces.hasMoreElements())
			{
				Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
				while (addresses.hasMoreElements())
				{
					InetAddress address = addresses.nextElement();
					if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address)
						return address.getHostAddress();
				}
			}
		}
		catch (Exception e)
		{
			Log.w("StringUtils", "no network address", e);
		}
		return "";
	}

	/** The Wi-Fi address when on Wi-Fi, else the first interface address. */
	public static String getIpAddress(Context context)
	{
		if (context != null && isWifi(context))
		{
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			if (wifi != null)
			{
				WifiInfo info = wifi.getConnectionInfo();
				int ip = info == null ? 0 : info.getIpAddress();
				if (ip != 0)
					return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
			}
		}
		return getNetworkAddress();
	}

	public static String getLocalIp(Context context)
	{
		return getIpAddress(context);
	}

	/** The hardware address of the first interface that has one, as "AA:BB:..", "" if none. */
	public static String getMacAddress()
	{
		try
		{
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
			{
				byte[] mac = ni.getHardwareAddress();
				if (mac == null || mac.length == 0)
					continue;
				StringBuilder sb = new StringBuilder();
				for (byte b : mac)
				{
					if (sb.length() > 0)
						sb.append(':');
					sb.append(String.format(Locale.US, "%02X", b & 0xff));
				}
				return sb.toString();
			}
		}
		catch (Exception e)
		{
			Log.w("StringUtils", "no mac address", e);
		}
		return "";
	}

	/** Terminal description sent with fund orders: "MA;IIP=ip;MAC=mac;OSV=version". */
	public static String getTerminalInfo(Context context)
	{
		return "MA;IIP=" + getIpAddress(context) + ";MAC=" + getMacAddress() + ";OSV=Android" + Build.VERSION.RELEASE;
	}

	public static String getCurrentProcessName(Context context)
	{
		int pid = android.os.Process.myPid();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am != null && am.getRunningAppProcesses() != null)
		{
			for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses())
			{
				if (info.pid == pid)
					return info.processName;
			}
		}
		return context.getPackageName();
	}

	public static boolean isAppForeground(Context context)
	{
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null || am.getRunningAppProcesses() == null)
			return false;
		for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses())
		{
			if (info.processName.equals(context.getPackageName()))
				return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		}
		return false;
	}

	public static boolean isServiceRunning(Class<?> serviceClass, Context context)
	{
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null)
			return false;
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
		if (services == null)
			return false;
		for (ActivityManager.RunningServiceInfo info : services)
		{
			if (info.service.getClassName().equals(serviceClass.getName()))
				return true;
		}
		return false;
	}

	/** The first of the packages that is installed, null when none is. */
	public static String findInstalledPackage(Context context, String[] packageNames)
	{
		PackageManager pm = context.getPackageManager();
		for (String name : packageNames)
		{
			try
			{
				pm.getPackageInfo(name, 0);
				return name;
			}
			catch (PackageManager.NameNotFoundException e)
			{
				// not installed, try the next
			}
		}
		return null;
	}

	/** An apk file is usable when the package manager can read its package info. */
	public static boolean isApkValid(Context context, String path)
	{
		PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
		return info != null;
	}

	public static void installApk(File apk, Context context)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Opens the url in the browser; the view id is not needed for that. */
	public static void openUrl(Context context, String url, int viewId)
	{
		if (isBlank(url))
			return;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Opens the url that the client setting of that name holds. */
	public static void openAppUrl(String configKey, Context context)
	{
		openUrl(context, getConfig(configKey), 0);
	}

	/** Deletes the cached web pages and files of the app. */
	public static void clearCache(Context context)
	{
		deleteChildren(context.getCacheDir());
	}

	private static void deleteChildren(File dir)
	{
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null)
			return;
		for (File f : files)
		{
			if (f.isDirectory())
				deleteChildren(f);
			f.delete();
		}
	}

	// ------------------------------------------------------------------ client settings

	/** A client setting (winner_config and its updates), null when it is not registered. */
	private static String getConfig(String key)
	{
		ConfigManager config = WinnerApplication2.getInstance().getPreferences();
		return config == null ? null : config.getValue(key);
	}

	private static boolean isConfigTrue(String key)
	{
		String value = getConfig(key);
		return value != null && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
	}

	/** A "name" entry in the comma separated financial_products setting. */
	public static boolean isConfigEnabled(String entry)
	{
		String value = getConfig("financial_products");
		return value != null && ("," + value + ",").contains("," + entry + ",");
	}

	/** A function of a trade type is enabled in trade_function_config. */
	public static boolean isFunctionEnabled(String tradeType, String function)
	{
		return WinnerApplication2.getInstance().getConfigManager().isItemEnabled(tradeType + "_" + function)
				|| WinnerApplication2.getInstance().getConfigManager().isItemEnabled(function);
	}

	/** Feature bit n of the "function_flags" setting. */
	public static boolean isFeatureEnabled(int bit)
	{
		return (parseInt(getConfig("function_flags"), 0) & (1 << bit)) != 0;
	}

	public static boolean isFlagSet(int bit)
	{
		return isFeatureEnabled(bit);
	}

	public static boolean isDingdianCounter()
	{
		return "dingdian".equalsIgnoreCase(nullToEmpty(getConfig("counter_type")).trim()) || "2".equals(getConfig("counter_type"));
	}

	public static boolean isEligibilityCheck()
	{
		return isConfigTrue("is_elig_check");
	}

	public static boolean isAgeAutoSelect()
	{
		return isConfigTrue("is_elig_auto_test");
	}

	public static boolean isAppropriatenessEnabled()
	{
		return isConfigTrue("is_elig_check_inside") || isEligibilityCheck();
	}

	/**
	 * The broker's own appropriateness texts are in use: its product risk tip (with the tier tips
	 * fund_risk_tip_*) is configured. appropriateness_principle_result_confirm, read here before,
	 * is the template of the result confirmation (type 0), never "true".
	 */
	public static boolean isCustomAppropriateness()
	{
		return !isBlank(getConfig("appropriateness_fund_risk_tip"));
	}

	public static boolean isNewAppropriateness()
	{
		return isConfigTrue("appropriateness_principle_fund_info");
	}

	public static boolean needRiskAnnouncement()
	{
		return isConfigTrue("appropriateness_principle_risk_announcement");
	}

	public static boolean needsRiskMessage()
	{
		return isConfigTrue("appropriateness_principle_waring_confirm");
	}

	public static boolean isNewRiskLevelEnabled()
	{
		return isConfigTrue("fund_new_rule");
	}

	public static boolean isRiskCompareEnabled()
	{
		return isConfigTrue("fundrule_clientlevel");
	}

	public static boolean isProductRiskNameUsed()
	{
		return !isBlank(getConfig("risk_level_name_relationship"));
	}

	public static boolean isRiskTestRequired()
	{
		return isConfigTrue("fund_risk_never_done");
	}

	public static boolean needsRiskAssessment()
	{
		return isRiskTestRequired();
	}

	public static boolean isAgreementExempt()
	{
		return !isConfigTrue("trade_electronic_contract");
	}

	public static boolean isOpenAccountConfirm()
	{
		return isConfigTrue("trade_cash_financial_contract");
	}

	public static boolean isEntrustNoRequired()
	{
		return isConfigTrue("trade_cash_product_type");
	}

	public static boolean isShowMarginRiskLevel()
	{
		return isConfigTrue("margin_risk_analysis_indicator");
	}

	public static boolean isAvailableFundsMode()
	{
		return "1".equals(getConfig("margin_money_pay_back_way"));
	}

	public static boolean useAvailableFunds()
	{
		return isAvailableFundsMode();
	}

	/** Repayment mode n is listed in margin_money_pay_back_way ("0,1,2"). */
	public static boolean isRepaymentModeEnabled(int mode)
	{
		String value = getConfig("margin_money_pay_back_way");
		return value != null && ("," + value + ",").contains("," + mode + ",");
	}

	public static boolean isRepayModeEnabled(int mode)
	{
		return isRepaymentModeEnabled(mode);
	}

	public static boolean isContractRepaymentEnabled(int mode)
	{
		return isRepaymentModeEnabled(mode);
	}

	public static boolean isWithdrawDisabled()
	{
		return isConfigTrue("trade_forbidden_withdraw");
	}

	public static boolean isAccountPromptEnabled()
	{
		return isConfigTrue("trade_more_seat");
	}

	public static boolean isAutoFill()
	{
		return isConfigTrue("filter_lucky_new_stock");
	}

	public static boolean isReloadCheckMode()
	{
		return "1".equals(getConfig("trade_bjhg_entrust_mode"));
	}

	public static boolean isReloadConfirmMode()
	{
		return "2".equals(getConfig("trade_bjhg_entrust_mode"));
	}

	public static boolean useConnectExchangeType()
	{
		return isConfigTrue("show_shengutong_quote");
	}

	public static boolean useNewInfoServer()
	{
		return "1".equals(getConfig("info_data_mode"));
	}

	public static boolean isNativeNewsEnabled()
	{
		return "0".equals(getConfig("show_type_info"));
	}

	public static boolean needsNewsType()
	{
		return !isBlank(getConfig("source_of_information"));
	}

	public static boolean isCombinedInfo()
	{
		return "2".equals(getConfig("show_type_info"));
	}

	public static boolean isBannerDisabled()
	{
		return isBlank(getConfig("advertisement"));
	}

	public static boolean isFiveDayHidden()
	{
		return !isConfigTrue("is_show_five_day");
	}

	public static boolean isMessageDisabled()
	{
		return isBlank(getConfig("message_center_server"));
	}

	public static boolean isDemoMode()
	{
		return "demo".equals(getConfig("app_type"));
	}

	private static String appType()
	{
		return nullToEmpty(WinnerApplication2.getInstance().getAppType());
	}

	public static boolean isSimpleVersion()
	{
		return "simple".equals(getConfig("home_model"));
	}

	public static boolean isLiteVersion()
	{
		return "lite".equals(getConfig("home_model"));
	}

	public static boolean isMiniVersion()
	{
		return "mini".equals(getConfig("home_model"));
	}

	public static boolean isSimpleMode()
	{
		return isSimpleVersion() || isLiteVersion();
	}

	public static boolean isSimpleTrade()
	{
		return isSimpleMode();
	}

	public static boolean isCompactStyle()
	{
		return isMiniVersion();
	}

	public static boolean isChujieVersion()
	{
		return "cjzq".equals(appType());
	}

	public static boolean isSpecialApp()
	{
		return "htzq".equals(appType()) || "xsdzq".equals(appType());
	}

	public static boolean isSpecialBroker()
	{
		return "xsdzq".equals(appType());
	}

	/** Option quotes: the settings take effect on the next call of isOption*. */
	public static void loadOptionSettings()
	{
		getConfig("sort_option_type");
	}

	// ------------------------------------------------------------------ account and session

	private static AccountInfo currentAccount()
	{
		if (WinnerApplication2.getInstance().getConnectionManager() == null)
			return null;
		return WinnerApplication2.getInstance().getConnectionManager().getCurrent();
	}

	private static String attribute(String key)
	{
		AccountInfo info = currentAccount();
		if (info == null || info.getAttributes() == null)
			return null;
		return info.getAttributes().get(key);
	}

	/** The fund account of the logged-in account, "" when none is logged in. */
	public static String getCurrentAccount()
	{
		AccountInfo info = currentAccount();
		return info == null ? "" : nullToEmpty(info.getFundAccount());
	}

	public static String getAccountId()
	{
		return getCurrentAccount();
	}

	public static String getUserId()
	{
		return nullToEmpty(WinnerApplication2.getInstance().getUserId());
	}

	/** A "exchange-account" spinner entry: the account part. */
	public static String getAccountValue(String entry)
	{
		return extractAccount(entry, "-");
	}

	public static boolean isLoginExpired()
	{
		return currentAccount() == null;
	}

	/**
	 * The trade_function_config main function of the current login: "margin" for a credit
	 * account, "option" for an option account, else "general".
	 */
	public static String getCurrentTradeType()
	{
		AccountInfo info = currentAccount();
		if (info != null && info.isCategoryThree())
			return "margin";
		if (info != null && info.isCategoryFour())
			return "option";
		return "general";
	}

	/**
	 * The function of a trade_function_config main function that holds the tab of the given name
	 * ("1-21-4" for general_stock_query), null when none does.
	 */
	public static String getViewId(String tradeType, String tab)
	{
		TradeFunctionConfig config = WinnerApplication2.getInstance().getConfigManager();
		for (ConfigValue function : config.getChildFunctions(tradeType, "main_function"))
		{
			ArrayList<ConfigValue> tabs = config.getTabsOfFunction(tradeType, function.name);
			for (int i = 0; tabs != null && i < tabs.size(); i++)
			{
				if (tabs.get(i).name.equals(tab))
					return function.name;
			}
		}
		return null;
	}

	private static String currentBusinessName;
	private static String currentStockName;

	public static String getCurrentBusinessName()
	{
		return currentBusinessName;
	}

	public static String getCurrentStockName()
	{
		return currentStockName;
	}

	/** Keeps the product name chosen on an entrust page for the appropriateness check. */
	public static void saveProductName(String name)
	{
		currentStockName = name;
	}

	public static String getAppropriatenessFlag()
	{
		return attribute("appropriateness_flag");
	}

	/** The system number of the current login for query packets, 0 when unknown. */
	public static int getSysNo()
	{
		return parseInt(attribute("sys_no"), 0);
	}

	/** The message server login comes from the client settings, never from the code. */
	public static String getDefaultUsername()
	{
		return nullToEmpty(getConfig("message_center_user"));
	}

	public static String getDefaultPassword()
	{
		return nullToEmpty(getConfig("message_center_password"));
	}

	/** Shows the shareholder account hint when the login has no stock account. */
	public static void checkStockAccount()
	{
		AccountInfo info = currentAccount();
		if (info == null || info.getSortedEntries() == null || info.getSortedEntries().length == 0)
			showToast("没有股东账号");
	}

	/** Days since the password was last changed, from the login's "pwd_days" attribute. */
	public static int getLimitDays()
	{
		return parseInt(attribute("pwd_days"), 0);
	}

	/** Days since the last security scan (the date SafeActivity keeps in the settings store), 0 when never. */
	public static int getSafeStatus()
	{
		String last = WinnerApplication2.getInstance().getSettingsStore().getString("last_sacnner_time");
		if (isBlank(last))
			return 0;
		try
		{
			return daysBetween(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(last), new Date());
		}
		catch (ParseException e)
		{
			return 0;
		}
	}

	public static int getSafeInputVersion()
	{
		return Build.VERSION.SDK_INT;
	}

	/** Home section jump ids: menu function ids ("1-21-...") jump inside the app (1), urls open a page (2). */
	public static int getJumpType(String jumpId)
	{
		if (isBlank(jumpId))
			return 0;
		if (jumpId.startsWith("http"))
			return 2;
		return jumpId.matches("\\d+(-\\d+)*") ? 1 : 0;
	}

	/** Agency status names to their codes: "正常" 0, "暂停" 1 (as the agency lists show cbpagentacct_status); "开通" 1, "取消" 0. */
	public static String toStatusValue(String text)
	{
		if (text == null)
			return "";
		if (text.contains("正常"))
			return "0";
		if (text.contains("暂停"))
			return "1";
		if (text.contains("取消") || text.contains("关闭"))
			return "0";
		if (text.contains("开通"))
			return "1";
		return text;
	}

	/** A "secu_market" of the info server ("SH", "SZ", "83", "90") to the exchange type. */
	public static String toExchangeType(String secuMarket)
	{
		String m = nullToEmpty(secuMarket).trim();
		if ("SH".equalsIgnoreCase(m) || "83".equals(m) || "1".equals(m))
			return "1";
		if ("SZ".equalsIgnoreCase(m) || "90".equals(m) || "2".equals(m))
			return "2";
		return m;
	}

	public static String toMarketCode(String secuMarket)
	{
		String e = toExchangeType(secuMarket);
		return "1".equals(e) ? "SH" : "2".equals(e) ? "SZ" : e;
	}

	public static String toMarketType(String secuMarket)
	{
		return toMarketCode(secuMarket);
	}

	/** NEEQ protocol-transfer codes (0x1C05), quoted with fixed prices of three decimals when the code starts with 42. */
	public static boolean isFixedPriceType(int t)
	{
		return (t & 0xFFFF) == 0x1C05;
	}

	/** Keys (codes) of every record of a quote list reply, in reply order. */
	public static List<Identifier> getStockKeys(com.wellebex.a.c.a.a.indicator.ResponseMessage reply)
	{
		List<Identifier> keys = new ArrayList<Identifier>();
		if (reply == null)
			return keys;
		for (int i = 0; i < reply.getCount(); i++)
		{
			reply.select(i);
			Identifier key = reply.getKey();
			if (key != null)
				keys.add(key);
		}
		return keys;
	}

	/** The codes of a sorted quote list reply (the rows the page shows, for the push list). */
	public static List<Identifier> toQuoteItems(com.wellebex.a.c.a.a.indicator.ResponseMessage reply)
	{
		return getStockKeys(reply);
	}

	/**
	 * The result of an appropriateness (suitability) check: a dialog with the message; "确定"
	 * continues with the callback (to the matching or risk-confirmation step), "取消" only closes.
	 */
	public static void showEligibilityTip(Context context, boolean isPass, int requestCode, String content,
			com.wellebex.winner.trade.base.AppropriatenessInfo info, final com.wellebex.winner.trade.base.CheckCallback callback)
	{
		if (context == null)
			return;
		if (context instanceof android.app.Activity && ((android.app.Activity) context).isFinishing())
			return;
		new android.app.AlertDialog.Builder(context)
				.setTitle(isPass ? "适当性匹配结果" : "风险提示")
				.setMessage(content == null ? "" : content)
				.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(android.content.DialogInterface dialog, int which)
					{
						dialog.dismiss();
						if (callback != null)
							callback.onCheckDone();
					}
				})
				.setNegativeButton("取消", null)
				.setCancelable(false)
				.show();
	}
}
