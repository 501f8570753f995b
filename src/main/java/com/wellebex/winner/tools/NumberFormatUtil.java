/*
 * Static formatters that turn numbers and compact date or time strings into display text, scaling
 * large amounts with the suffixes 万 (10^4), 亿 (10^8) or 千亿 (10^11). The DecimalFormat instances
 * are shared statics, and setting a rounding mode in one method also changes later output from the
 * others.
 */
package com.wellebex.winner.tools;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class NumberFormatUtil {
	private static DecimalFormat preciseFormat = new DecimalFormat("###,##0.000");
	private static DecimalFormat twoDecimalFormat = new DecimalFormat("###,##0.00");
	private static DecimalFormat intFormat = new DecimalFormat("###,##0");
	private static DecimalFormat shortFormat = new DecimalFormat("#.##");

	private static DecimalFormat priceFormat = new DecimalFormat("#0.00");

	public static String formatAmount(final double value) {
		preciseFormat.setRoundingMode(RoundingMode.HALF_UP);

		// The thresholds use a strict >, so exactly 10000 stays unscaled and gives "10,000.000",
		// while 25000 gives "2.50万".
		if (Math.abs(value / 100000000000.0) > 1.0) {
			return twoDecimalFormat.format(value / 100000000000.0) + "千亿";
		}

		if (Math.abs(value / 100000000.0) > 1.0) {
			return twoDecimalFormat.format(value / 100000000.0) + "亿";
		}

		if (Math.abs(value / 10000.0) > 1.0) {
			return twoDecimalFormat.format(value / 10000.0) + "万";
		}

		return preciseFormat.format(value);
	}

	public static String formatPercent(final double value) {
		// Zero shows as "--"; the value is taken as already in percent, so 3.456 gives "3.46%".
		if (value == 0) {
			return "--";
		}

		return twoDecimalFormat.format(value) + "%";
	}

	public static String formatDecimal(final double value) {
		twoDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
		return twoDecimalFormat.format(value);
	}

	public static String formatDate(final String value) {
		if (value == null || value.length() < 6) {
			return value;
		}

		if (value.contains("-")) {
			return value;
		}

		// Inserts a dash after the fourth and sixth digits, so "12345678" becomes "1234-56-78";
		// inputs that already contain a dash are returned as they are.
		StringBuffer sb = new StringBuffer(value);
		sb.insert(4, "-");
		sb.insert(7, "-");
		return sb.toString();
	}

	public static String formatTime(final String value) {
		if (value == null || value.length() < 5) {
			return value;
		}

		if (value.contains(":")) {
			return value;
		}

		StringBuffer sb = new StringBuffer(value);
		// For "93015", colons go at indexes 1 and 4 to give "9:30:15", and a zero is then added in
		// front to give "09:30:15"; "153000" becomes "15:30:00".
		sb.insert(value.length() - 4, ":");
		sb.insert(value.length() - 1, ":");

		if (sb.length() < 8) {
			sb.insert(0, "0");
		}
		return sb.toString();
	}

	public static String formatLongAmount(final long value) {
		// Uses float division and "#.##", which keeps at most two decimals and drops trailing
		// zeros, so 25000 gives "2.5万".
		if (Math.abs(value / 100000000000.0f) > 1.0) {
			return shortFormat.format(value / 100000000000.0f) + "千亿";
		}

		if (Math.abs(value / 100000000.0f) > 1.0) {
			return shortFormat.format(value / 100000000.0f) + "亿";
		}

		if (Math.abs(value / 10000.0f) > 1.0) {
			return shortFormat.format(value / 10000.0f) + "万";
		}

		return shortFormat.format(value);
	}

	/**
	 * Like formatAmount, but with no 万 step, and zero becomes "--"; 25000 gives "25,000.00".
	 */
	public static String formatAmountOrDash(final double value) {
		if (value == 0.0) {
			return "--";
		}

		if (Math.abs(value / 100000000000.0) > 1.0) {
			return new StringBuilder().append(twoDecimalFormat.format(value / 100000000000.0)).append("千亿").toString();
		}
		if (Math.abs(value / 100000000.0) > 1.0) {
			return new StringBuilder().append(twoDecimalFormat.format(value / 100000000.0)).append("亿").toString();
		}

		return twoDecimalFormat.format(value);
	}
}
