/*
 * Turns identifiers into market-prefixed code strings and joins them with commas. toCode chooses a
 * prefix from the market type, then the main type, then the high byte of the type bits, and
 * appends the identifier's code; joinCodes applies toCode to each non-null entry. The prefix
 * fields are public and non-final, so reassigning one changes later output.
 */
package com.wellebex.sdk.protocol.market;

import com.wellebex.protocol.Identifier;

import java.util.Iterator;
import java.util.List;

public final class MarketCodes {
	public static String CODE_O4 = "o4";

	public static String SHANGHAI = "SH";

	public static String SHENZHEN = "SZ";

	public static String HI_CODE = "HI";

	public static String HE_CODE = "HE";

	public static String HM_CODE = "HM";

	public static String WARRANT_PREFIX = "W";

	public static String FR_CODE = "FR";

	public static String SC_CODE = "SC";

	public static String GI_CODE = "GI";

	public static String OS_CODE = "OS";

	public static String OZ_CODE = "OZ";

	public static String F1_CODE = "F1";

	public static String F2_CODE = "F2";

	public static String F3_CODE = "F3";

	public static String F4_CODE = "F4";

	public static String F5_CODE = "F5";

	public static String CC_CODE = "CC";

	public static String BK_CODE = "BK";

	public static String X7_CODE = "X7";

	public static String X1_CODE = "X1";

	public static String HS_CODE = "HS";

	public static String HT_CODE = "HT";

	public static String O1_CODE = "o1";

	public static String O2_CODE = "o2";

	public static String O3_CODE = "o3";

	public static String ZZ_CODE = "ZZ";

	/**
	 * 转换Identifier为带市场前缀的代码.
	 */
	private static String toCode(Identifier identifier) {
		if (identifier == null) {
			return null;
		}

		String str;

		// Checks run in order: market types 32768, 12288 and 24576 win before any main-type or
		// type-bits test, and 12288 gives CC whatever the main type.
		if (32768 == identifier.getMarketType()) {
			str = FR_CODE;
		} else if (identifier.getMarketType() == 12288) {
			if (identifier.getMainType() == 13056) {
				str = CC_CODE;
			} else
				str = CC_CODE;
		} else if (identifier.getMarketType() == 24576) {
			// Under market type 24576, only main type 24832 yields X1; every other main type
			// yields X7.
			if (identifier.getMainType() == 26368) {
				str = X7_CODE;
			} else if (identifier.getMainType() == 24832) {
				str = X1_CODE;
			} else {
				str = X7_CODE;
			}
		}

		else if (identifier.getMainType() == 42240) {
			str = BK_CODE;
		} else if (identifier.getMainType() == 40960) {
			str = ZZ_CODE;
		} else {
			// Only the high byte of the type bits is compared, so identifiers differing in the low
			// byte get the same prefix.
			switch (identifier.getTypeBits() & 0xFF00) {
			case 4352:
				str = SHANGHAI;
				break;
			case 21247:
			case 20736:
				str = GI_CODE;
				break;
			case 21504:
			case 21248:
				// The warrant prefix carries a digit: type bits 21504 give (21504 & 0xF00) >> 8 =
				// 4, so "W4", and 21248 gives "W3".
				str = WARRANT_PREFIX
						+ Integer.toString(
								(identifier.getTypeBits() & 0xF00) >> 8);
				break;
			case 4608:
				str = SHENZHEN;
				break;
			case 8960:
				str = HI_CODE;
				break;
			case 9728:
				str = HS_CODE;
				break;
			case 9984:
				str = HT_CODE;
				break;
			case 8704:
				str = HE_CODE;
				break;
			case 8448:
				str = HM_CODE;
				break;
			case 28928:
				str = OS_CODE;
				break;
			case 29184:
				str = OZ_CODE;
				break;
			case 7168:
				str = SC_CODE;
				break;
			case 16640:
				str = F1_CODE;
				break;
			case 16896:
				str = F2_CODE;
				break;
			case 17152:
				str = F3_CODE;
				break;
			case 17664:
				str = F4_CODE;
				break;
			case 17920:
				str = F5_CODE;
				break;
			case 29440:
				str = O1_CODE;
				break;
			case 29696:
				str = O2_CODE;
				break;
			case 29952:
				str = CODE_O4;
				break;
			case 30208:
				str = O3_CODE;
				break;
			default:
				// Unmatched types fall back to the literal "SH", which does not follow later
				// changes to SHANGHAI.
				str = "SH";
				break;
			}

		}

		// The code is appended directly after the prefix, e.g. prefix SH with code "123" gives
		// "SH123".
		str = str + identifier.getCode();

		return str;
	}

	/**
	 * Each non-null identifier adds its code plus a comma, so the output keeps a trailing comma,
	 * e.g. "SH1,SZ2,"; a null or empty list gives "".
	 */
	public static String joinCodes(List<Identifier> identifiers) {
		StringBuffer buffer = new StringBuffer();

		if (identifiers != null) {
			Iterator iterator = identifiers.iterator();
			while (iterator.hasNext()) {
				Identifier identifier = (Identifier) iterator.next();
				if (identifier != null) {
					buffer.append(toCode(identifier));
					buffer.append(",");
				}
			}
		}

		return buffer.toString();
	}
}
