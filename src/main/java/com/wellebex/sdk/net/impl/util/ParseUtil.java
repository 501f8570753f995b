package com.wellebex.sdk.net.impl.util;

import java.util.Locale;

/**
 * 公用解析函数
 */
public final class ParseUtil {

	/**
	 * 解析输入字符串为数字类型
	 * 
	 * @param value
	 *            输入字符串
	 * @return 解析的结果数字(如果当输入为空或者0x或者解析失败时，则返回0x1101)
	 */
	public static int parseIntOrDefault(String value) {
		// 输入为空，返回默认值
		if (null == value || value.trim().length() == 0) {
			return 0x1101;
		}

		// 默认值为4353 / 0x1101
		int result = 0x1101;

		String intFormat = value.trim().toLowerCase(Locale.US);
		if (intFormat.length() != 0 && !intFormat.equals("0x")) {
			try {
				// 如果是16进制，从2开始读取数字
				if (intFormat.startsWith("0x")) {
					result = Integer.parseInt(intFormat.substring(2), 16);
				} else {
					result = Integer.parseInt(intFormat);
				}
			} catch (Exception e) {
				// 遇到异常，返回默认值
				result = 0x1101;
			}
		}
		return result;
	}

	/**
	 * 判断输入的数字是否都为0
	 * 
	 * @param value0
	 *            数字1
	 * @param value1
	 *            数字2
	 * @param value2
	 *            数字3
	 * @param value3
	 *            数字4
	 * @return true，所有数字都为0,false存在不为0的数字
	 */
	public static boolean isAllZero(float value0, float value1, float value2, float value3) {
		// 判断是否都为0
		if (value0 == 0 && value1 == 0 && value2 == 0 && value3 == 0) {
			return true;
		}
		return false;
	}
}
