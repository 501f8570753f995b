/*
 * Shared trade constants: a page size, "0"/"1" flag strings, order-type labels, single-character
 * codes and a platform check. Any caller can reassign the fields not marked final, and every
 * reader then sees the new value.
 */
package com.wellebex.winner.config.trade;

import android.os.Build;

public final class TradeConstants {
	public static int pageSize = 20;

	public static String flagFalse = "0";

	public static String flagTrue = "1";

	/** info_data_mode value of the message-centre mode (notices from NoticeList). */
	public static String MESSAGE_DATA_MODE = "1";

	/** 五档即成剩转限 */
	public static final CharSequence orderLabelA = "五档即成剩转限";
	/** 五档即成剩转撤 */
	public static final CharSequence orderLabelB = "五档即成剩转撤";
	/** 对手方最优价格 */
	public static final CharSequence orderLabelC = "对手方最优价格";
	/** 本方最优价格 */
	public static final CharSequence orderLabelD = "本方最优价格";
	/** 即时成交剩余撤销 */
	public static final CharSequence orderLabelE = "即时成交剩余撤销";
	/** 全额成交或撤销 */
	public static final CharSequence orderLabelF = "全额成交或撤销";
	/** 限价委托 */
	public static final CharSequence orderLabelG = "限价委托";

	public static final CharSequence codeR = "R";

	public static final CharSequence codeU = "U";

	public static final CharSequence codeQ = "Q";

	public static final CharSequence codeS = "S";

	public static final CharSequence codeT = "T";

	public static final CharSequence codeV = "V";

	public static final CharSequence codeZero = "0";

	public static final CharSequence code7 = "7";

	public static final CharSequence code8 = "8";

	public static final CharSequence code4 = "4";

	/**
	 * Build.VERSION.SDK holds the API level as a string. It is parsed once when the class loads,
	 * so the flag is true on level 5 or higher.
	 */
	public static boolean sdkSupported = (Integer.valueOf(Build.VERSION.SDK).intValue() >= 5);

}
