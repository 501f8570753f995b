package com.wellebex.winner.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.application.base.WinnerApplication2;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Second helper set: stock names and codes of StockInfoRequest2 replies, product-type tests on
 * identifiers (the same type bits as StringUtils), storage and screen checks, and a few text
 * utilities the quote, trade and start-up code share.
 */
public final class StringUtils2
{
	private StringUtils2()
	{
	}

	// ------------------------------------------------------------------ text

	public static boolean isEmpty(CharSequence text)
	{
		return text == null || text.length() == 0;
	}

	public static boolean isEmpty(String text)
	{
		return text == null || text.length() == 0;
	}

	/** An identifier without code. */
	public static boolean isEmpty(Identifier id)
	{
		return id == null || isEmpty(id.getCode());
	}

	public static boolean isBlank(String text)
	{
		return text == null || text.trim().length() == 0;
	}

	public static boolean isNullOrEmpty(String text)
	{
		return isEmpty(text);
	}

	public static boolean hasText(String text)
	{
		return !isBlank(text);
	}

	/** "--", blank or null count as no value (so the caller shows "--"). */
	public static boolean hasValue(String text)
	{
		return isBlank(text) || "--".equals(text.trim());
	}

	/** A product type that is not set. */
	public static boolean hasValue(int productType)
	{
		return productType <= 0;
	}

	public static boolean isPlaceholder(String code)
	{
		return isBlank(code) || "--".equals(code.trim()) || code.trim().matches("0+");
	}

	public static String nullToEmpty(String text)
	{
		return text == null ? "" : text;
	}

	public static boolean isNumeric(String text)
	{
		return StringUtils.isNumeric(text);
	}

	public static boolean isNumber(String text)
	{
		return StringUtils.isNumeric(text);
	}

	public static boolean isZero(float value)
	{
		return StringUtils.isZero(value);
	}

	public static int parseInt(String text, int defaultValue)
	{
		return StringUtils.parseInt(text, defaultValue);
	}

	public static int toInt(String text, int defaultValue)
	{
		return StringUtils.parseInt(text, defaultValue);
	}

	public static int compareVersion(String v1, String v2)
	{
		return StringUtils.compareVersion(v1, v2);
	}

	public static byte[] decodeBytes(String hex)
	{
		return StringUtils.decodeBytes(hex);
	}

	/** Bytes as hex text (the form decodeBytes reads back). */
	public static String encodeToString(byte[] data)
	{
		if (data == null)
			return "";
		StringBuilder sb = new StringBuilder();
		for (byte b : data)
			sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		return sb.toString();
	}

	/** Base64 text without line breaks. */
	public static String encode(byte[] data)
	{
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/** "a=1,b=2" (also ";"-separated) to a map. */
	public static Map<String, String> parseMap(String text)
	{
		Map<String, String> map = new HashMap<String, String>();
		if (isBlank(text))
			return map;
		for (String pair : text.split("[,;]"))
		{
			int i = pair.indexOf('=');
			if (i < 0)
				i = pair.indexOf(':');
			if (i > 0)
				map.put(pair.substring(0, i).trim(), pair.substring(i + 1).trim());
		}
		return map;
	}

	/** Without a question list every risk question defaults to its first answer "A". */
	public static String getDefaultValue(String questionId)
	{
		return "A";
	}

	public static String formatDate(Calendar calendar)
	{
		return StringUtils.formatDate(calendar);
	}

	/** 1536 gives "1.5K", 2621440 gives "2.5M". */
	public static String formatFileSize(long bytes)
	{
		DecimalFormat df = new DecimalFormat("0.#");
		if (bytes >= 1024L * 1024 * 1024)
			return df.format(bytes / (1024.0 * 1024 * 1024)) + "G";
		if (bytes >= 1024L * 1024)
			return df.format(bytes / (1024.0 * 1024)) + "M";
		if (bytes >= 1024L)
			return df.format(bytes / 1024.0) + "K";
		return bytes + "B";
	}

	/** A minute label: the sequence as HHmm gives "HH:mm" (the index is not shown). */
	public static String formatMinuteLabel(String index, long sequence)
	{
		long hhmm = sequence % 10000;
		String time = String.format(java.util.Locale.US, "%02d:%02d", hhmm / 100, hhmm % 100);
		return time;
	}

	/** A day yyyyMMdd (the five-day chart's block start) to "MM-dd". */
	public static String toUnitText(String date)
	{
		int d = parseInt(date, 0);
		return String.format(java.util.Locale.US, "%02d-%02d", d / 100 % 100, d % 100);
	}

	public static DecimalFormat getPercentFormat()
	{
		return new DecimalFormat("0.00");
	}

	public static void log(String message)
	{
		Log.i("winner", nullToEmpty(message));
	}

	public static void showToast(String message)
	{
		StringUtils.showToast(message);
	}

	public static void showMessage(String message)
	{
		StringUtils.showMessage(message);
	}

	// ------------------------------------------------------------------ stock names

	/** The name, "" when there is none. */
	public static String getStockName(StockInfoRequest2 reply)
	{
		return reply == null ? "" : nullToEmpty(reply.getStockName()).trim();
	}

	/** The long name when the reply has one, else the name. */
	public static String getDisplayName(StockInfoRequest2 reply)
	{
		if (reply == null)
			return "";
		String longName = reply.getStockNameLong();
		return isBlank(longName) ? getStockName(reply) : longName.trim();
	}

	public static String extractStockName(StockInfoRequest2 reply)
	{
		return getDisplayName(reply);
	}

	public static String formatStockName(StockInfoRequest2 reply)
	{
		return StringUtils.formatStockName(getDisplayName(reply));
	}

	public static String getToken(StockInfoRequest2 reply)
	{
		return getDisplayName(reply);
	}

	public static String toToken(StockInfoRequest2 reply)
	{
		return getDisplayName(reply);
	}

	public static String buildToken(StockInfoRequest2 reply)
	{
		return getDisplayName(reply);
	}

	/**
	 * The key of a futures code tip (FuturesResponseHandler): the contract code, since the futures
	 * order screen looks its tips up by the code typed (CodeTipAdapter.getInfo).
	 */
	public static String readName(StockInfoRequest2 reply)
	{
		return readStockCode(reply);
	}

	public static String readStockCode(StockInfoRequest2 reply)
	{
		return reply == null ? "" : nullToEmpty(reply.getStockCode()).trim();
	}

	public static String extractCode(StockInfoRequest2 reply)
	{
		return readStockCode(reply);
	}

	/**
	 * The second text (long name or name) when there is one, else the first: the name shown for
	 * a stock of the given type.
	 */
	public static String formatStockName(int productType, String first, String second)
	{
		return isBlank(second) ? nullToEmpty(first).trim() : second.trim();
	}

	public static String getStockDisplayName(int productType, String code, String name)
	{
		return formatStockName(productType, code, name);
	}

	/** The name the edit list shows: as formatStockName, the long name when there is one, else the name. */
	public static String formatQuote(int productType, String name, String code)
	{
		return formatStockName(productType, name, code);
	}

	/** Identifiers are kept as "typeBits-code" (e.g. "4352-1A0001"). */
	public static String formatStockKey(Identifier id)
	{
		return id == null ? "" : id.getTypeBits() + "-" + id.getCode();
	}

	public static Identifier parseStockKey(String key)
	{
		return StringUtils.toIdentifier(key);
	}

	public static Identifier parseStock(String key)
	{
		return StringUtils.toIdentifier(key);
	}

	// ------------------------------------------------------------------ product types

	public static boolean isHkType(int t)
	{
		return StringUtils.isHkType(t);
	}

	public static boolean isFundProduct(int t)
	{
		return StringUtils.isFund(t);
	}

	/** Wealth products of the stock market (kinds 0x0B and 0x0C). */
	public static boolean isFinancialProduct(int t)
	{
		return t > 0 && (t & 0xF000) == 0x1000 && ((t & 0xFF) == 0x0B || (t & 0xFF) == 0x0C);
	}

	private static int typeOf(Identifier id)
	{
		return id == null ? -1 : id.getTypeBits();
	}

	public static boolean isHongKongStock(Identifier id)
	{
		return StringUtils.isHkStock(typeOf(id));
	}

	public static boolean isHkBond(Identifier id)
	{
		return StringUtils.isHkType(typeOf(id)) && StringUtils.isBond(typeOf(id));
	}

	public static boolean isBondRepo(Identifier id)
	{
		return id != null && StringUtils.isSpecialCode(id.getCode());
	}

	public static boolean isIndexType(Identifier id)
	{
		return StringUtils.isIndex(typeOf(id));
	}

	public static boolean isStockType(Identifier id)
	{
		return StringUtils.isStock(typeOf(id));
	}

	public static boolean isFutureProduct(Identifier id)
	{
		return StringUtils.isFutures(typeOf(id));
	}

	public static boolean isOptionProduct(Identifier id)
	{
		return StringUtils.isOption(typeOf(id));
	}

	public static boolean isKcbStock(Identifier id)
	{
		return StringUtils.isKcb(typeOf(id));
	}

	public static boolean isStarMarket(Identifier id)
	{
		return StringUtils.isKcb(typeOf(id));
	}

	/** STAR market sells and buys carry a price protection and a 200 share minimum. */
	public static boolean isSpecialProduct(Identifier id)
	{
		return StringUtils.isKcb(typeOf(id));
	}

	public static boolean isSpecialBoard(Identifier id)
	{
		return StringUtils.isKcb(typeOf(id));
	}

	public static boolean isMinLotProduct(Identifier id)
	{
		return StringUtils.isKcb(typeOf(id));
	}

	public static boolean needsMinimumAmount(Identifier id)
	{
		return StringUtils.isKcb(typeOf(id));
	}

	/** ChiNext (kind 0x0D) carries its own risk reminder. */
	public static boolean isRiskBoard(Identifier id)
	{
		int t = typeOf(id);
		return t > 0 && (t & 0xF000) == 0x1000 && (t & 0xFF) == 0x0D;
	}

	public static boolean needsRiskReminder(Identifier id)
	{
		return isRiskBoard(id) || isSpecialBoard(id);
	}

	/** STAR and ChiNext shares trade after hours at the close price. */
	public static boolean hasAfterHoursTrading(Identifier id)
	{
		return isSpecialBoard(id) || isRiskBoard(id);
	}

	/** Shanghai and Shenzhen shares have a closing auction. */
	public static boolean hasClosingAuction(Identifier id)
	{
		int t = typeOf(id);
		return StringUtils.isStock(t) || StringUtils.isFund(t);
	}

	public static boolean isSpecialUnit(Identifier id)
	{
		return StringUtils.isBond(typeOf(id));
	}

	/** K-lines with the after-hours fixed-price session (KLine, 1043): science-tech board shares. */
	public static boolean isKLineType(Identifier id)
	{
		return StringUtils.isKcbProduct(id);
	}

	public static boolean isValidCode(Identifier id)
	{
		return id != null && !isBlank(id.getCode()) && id.getTypeBits() > 0;
	}

	public static boolean isValidProduct(Identifier id)
	{
		return isValidCode(id);
	}

	public static boolean supportsTradeStatus(Identifier id)
	{
		return !StringUtils.isIndexLike(typeOf(id));
	}

	/** Product types whose bottom menu shows the stock name. */
	public static boolean displaysStockName(int t)
	{
		return !StringUtils.isIndexLike(t);
	}

	public static String getBuyReminder(String name)
	{
		return "您买入的" + nullToEmpty(name) + "为风险警示股票，请注意投资风险。";
	}

	public static String getSellReminder(String name)
	{
		return "您卖出的" + nullToEmpty(name) + "为风险警示股票，请注意投资风险。";
	}

	public static String getSpecialBoardBuyReminder()
	{
		return "科创板股票买入数量不低于200股，请确认委托价格与数量。";
	}

	public static String getSpecialBoardSellReminder()
	{
		return "科创板股票卖出数量不低于200股（余额一次卖出除外），请确认委托价格与数量。";
	}

	// ------------------------------------------------------------------ device

	public static boolean hasSdCard()
	{
		return StringUtils.hasSdCard();
	}

	public static boolean isSdCardMounted()
	{
		return StringUtils.hasSdCard();
	}

	public static boolean hasExternalStorage()
	{
		return StringUtils.hasSdCard();
	}

	public static int getScreenWidth(Context context)
	{
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context)
	{
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static boolean hasNavigationBar(Context context)
	{
		Resources res = context.getResources();
		int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
		return id > 0 && res.getBoolean(id);
	}

	public static boolean isNavigationBarVisible()
	{
		return StringUtils.hasNavigationBar();
	}

	public static int getNavigationBarHeight(Context context)
	{
		Resources res = context.getResources();
		int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	/** A mobile connection through a WAP access point (its extra info names "wap"). */
	public static boolean isWapConnection(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE && info.getExtraInfo() != null
				&& info.getExtraInfo().toLowerCase(java.util.Locale.US).contains("wap");
	}

	public static String getLocalIp()
	{
		return StringUtils.getNetworkAddress();
	}

	public static String getLocalIpAddress(Context context)
	{
		return StringUtils.getIpAddress(context);
	}

	public static String getMobileIp(Context context)
	{
		return StringUtils.getIpAddress(context);
	}

	/** The bound mobile number kept in the settings ("user_telephone"), "" when none. */
	public static String getMobileNumber()
	{
		String value = WinnerApplication2.getInstance().getPreferences().getValue("user_telephone");
		return nullToEmpty(value);
	}

	/** The message-center user id of this client (the app's user id). */
	public static String getUid()
	{
		return nullToEmpty(WinnerApplication2.getInstance().getUserId());
	}

	public static String getDefaultUsername()
	{
		return StringUtils.getDefaultUsername();
	}

	public static String getDefaultPassword()
	{
		return StringUtils.getDefaultPassword();
	}

	/** Cached advertisement images live in the app's files under their key. */
	public static String getCachedPath(String key)
	{
		return new File(WinnerApplication2.getInstance().getContext().getFilesDir(), "ad_" + key).getPath();
	}

	public static boolean isCached(String key)
	{
		return new File(getCachedPath(key)).exists();
	}

	/**
	 * Key material is not shipped with the app: these give what the operator placed in the app's
	 * files ("keystore.bks", "sdk_public.key", "sdk_private.key"), or nothing.
	 */
	public static byte[] getKeyStoreBytes()
	{
		return readFile("keystore.bks");
	}

	public static byte[] getPublicKeyBytes()
	{
		return readFile("sdk_public.key");
	}

	public static byte[] getPrivateKeyBytes()
	{
		return readFile("sdk_private.key");
	}

	private static byte[] readFile(String name)
	{
		File f = new File(WinnerApplication2.getInstance().getContext().getFilesDir(), name);
		if (!f.exists())
			return new byte[0];
		try
		{
			java.io.FileInputStream in = new java.io.FileInputStream(f);
			try
			{
				byte[] data = new byte[(int) f.length()];
				int off = 0;
				while (off < data.length)
				{
					int n = in.read(data, off, data.length - off);
					if (n < 0)
						break;
					off += n;
				}
				return data;
			}
			finally
			{
				in.close();
			}
		}
		catch (java.io.IOException e)
		{
			return new byte[0];
		}
	}

	/*
	 * Quote helpers under the names the quote screens use.
	 */

	/**
	 * Price of a code-search reply: the search reply carries none (the price comes with the quote
	 * that follows), so 0.
	 */
	public static float readCurrentPrice(StockInfoRequest2 reply)
	{
		if (reply == null)
			return 0f;
		try
		{
			String price = reply.getString("price");
			return price == null || price.length() == 0 ? 0f : Float.parseFloat(price);
		}
		catch (Exception e)
		{
			return 0f;
		}
	}

	/** Name shown for a code: the second (long) name when there is one (see formatStockName). */
	public static String buildName(int productType, String first, String second)
	{
		return formatStockName(productType, first, second);
	}

	/** Shanghai and Shenzhen stocks carry the extra columns (HqCol, function 534). */
	public static boolean isHqColSupported(Identifier id)
	{
		return id != null && StringUtils.isStock(id.getTypeBits());
	}

	/**
	 * Code of a repo (bond pledge) stock; its last three digits are the repo days, e.g. 204001 is
	 * a one-day repo.
	 */
	public static String formatAddDays(int productType, Identifier id, String name)
	{
		return id == null ? nullToEmpty(name) : nullToEmpty(id.getCode());
	}

	/** A service of this app is running. */
	public static boolean isServiceRunning(Class<?> service, android.content.Context context)
	{
		if (service == null || context == null)
			return false;
		android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
		if (manager == null)
			return false;
		for (android.app.ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE))
		{
			if (service.getName().equals(info.service.getClassName()))
				return true;
		}
		return false;
	}

	/** Market orders of this type carry a protection price (see StockTypeUtils.keepsEntrustPrice). */
	public static boolean supportsProtectPrice(int productType)
	{
		return StockTypeUtils.keepsEntrustPrice(productType);
	}

	/** A name or code without surrounding blanks ("" for null). */
	public static String normalizeName(String name)
	{
		return nullToEmpty(name).trim();
	}
}
