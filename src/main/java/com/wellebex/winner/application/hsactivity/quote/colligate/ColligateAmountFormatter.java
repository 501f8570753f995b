/*
 * Turns raw amounts into short display strings by dividing through three fixed tiers (10^11 as 千亿,
 * 10^8 as 亿, 10^4 as 万) and taking the first tier whose quotient exceeds 1 in magnitude. The
 * double variant uses the shared three-decimal pattern and the long variant uses the two-decimal
 * pattern, so every format object is static and shared.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.base.WinnerApplication2;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class ColligateAmountFormatter {
	private static DecimalFormat format3Decimal = new DecimalFormat(
			"###,##0.000");
	private static DecimalFormat format2Decimal = new DecimalFormat("###,##0.00");
	private static DecimalFormat formatInteger = new DecimalFormat("###,##0");
	private static DecimalFormat format1Decimal = new DecimalFormat("#.##");

	public static String formatMoneyDouble(double oscAmount) {
		// The half-up rounding mode is only ever set, never reset, so after one call under that
		// app type it stays on the shared formatter.
		if ("xsdzq".equals(WinnerApplication2.getInstance().getAppType())) {
			format3Decimal.setRoundingMode(RoundingMode.HALF_UP);
		}
		// Zero returns "--" instead of a number.
		if (oscAmount == 0) {
			return "--";
		}
		long aa = 100000000000l;
		double a = oscAmount / aa;// 千亿
		// The test is strictly greater than 1, so exactly 10^11 falls through and prints as
		// "1,000.000亿".
		if (Math.abs(a) > 1) {
			return format3Decimal.format(a) + "千亿";
		}

		aa = 100000000l;
		a = oscAmount / aa;// 亿
		if (Math.abs(a) > 1) {
			return format3Decimal.format(a) + "亿";
		}

		aa = 10000;
		a = oscAmount / aa; // 万
		if (Math.abs(a) > 1) {
			return format3Decimal.format(a) + "万";
		}
		return format3Decimal.format(oscAmount);
	}

	public static String formatMoneyLong(long lAmount) {
		float amount = lAmount;

		float aa = 100000000000l;
		double a = amount / aa;// 千亿
		if (Math.abs(a) > 1) {
			return format2Decimal.format(a) + "千亿";
		}

		aa = 100000000l;
		a = amount / aa;// 亿
		if (Math.abs(a) > 1) {
			return format2Decimal.format(a) + "亿";
		}

		aa = 10000;
		a = amount / aa; // 万
		if (Math.abs(a) > 1) {
			return format2Decimal.format(a) + "万";
		}
		// Below 10^4 the original long is printed with two decimals, for example 1234 gives
		// "1,234.00".
		return format2Decimal.format(lAmount);
	}
}
