package com.wellebex.winner.tools;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 与数字相关的通用处理逻辑抽象
 */
public final class NumberFormatter {
	/**
	 * 以字符串的方式返回一个定制长度小数的值。
	 * 
	 * @param resource
	 *            需要处理的对象
	 * @param length
	 *            保留小数长度
	 * @return 返回精度小数字符串
	 */
	public static String formatScale(String resource, int length) {
		if (TextUtils.isEmpty(resource))
			return "";
		if (resource.equals("--"))
			return resource;
		BigDecimal number = new BigDecimal(resource);
		number = number.setScale(length, BigDecimal.ROUND_HALF_UP);
		return number.toString();
	}

	/**
	 * 判断数值的整数部分是否不小于2。
	 * 
	 * @return {@code true} for yes; {@code false} for no.
	 */
	public static boolean isLevelTwoOrAbove(Number number) {
		return number.intValue() >= 2;
	}

	/**
	 * 格式化传入的数字为两位小数的形式，空值按0.00处理。
	 * 
	 * @param in
	 *            传入的原数字
	 * @return 返回格式化所得小数
	 */
	public static String formatAmount(Object in) {
		if (in == null || "".equals(in))
			in = "0.00";
		BigDecimal bd = new BigDecimal(in.toString());
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd.toString();
	}

	/** The number with that many decimals (see StringUtils.formatDecimal). */
	public static String format(String value, int decimals) {
		return StringUtils.formatDecimal(value, decimals);
	}
}
