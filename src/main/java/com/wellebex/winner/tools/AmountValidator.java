/*
 * Validates trade input strings for price, balance and amount, each returning a string resource id
 * for the first problem found, or 0 when the input is accepted. Checks run in order: empty,
 * non-numeric, then the parsed value, where anything within 0.0001 of zero counts as zero.
 */
package com.wellebex.winner.tools;

import com.wellebex.winner.trades.R;

/**
 * 交易的金额判断类，比如balance。
 *
 */
public final class AmountValidator {

    /**
     * 判断价格是否输入合法。
     *
     * @param readString 要验证的字符串
     * @return 错误提示的字符串资源id，合法时为0
     */
    public static int validatePrice(String readString) {

        if (StringUtils.isEmpty(readString)) {
            return R.string.priceisnull;
        }

        // Splitting on "." lets each dotted part be checked with isNumeric; String.split drops
        // trailing empty parts, so "5." becomes ["5"] and later parses to 5.0.
        String[] ret = readString.split("\\.");
        int size = ret.length;
        for (int i = 0; i < size; i++) {
            if (!StringUtils.isNumeric(ret[i])) {
                return R.string.priceiserror;
            }
        }

        try {
            // "1.2.3" passes the per-part check, but parseDouble throws, so the catch returns the
            // error id.
            double test = Double.parseDouble(readString);
            // Example: 0.00005 is reported as zero, while 0.0001 passes and returns 0.
            if (test < 0.0001 && test > -0.0001) {
                return R.string.priceiszero;
            } else if (test <= -0.0001) {
                return R.string.priceisnegative;
            }
        } catch (NumberFormatException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return R.string.priceiserror;
        }
        return 0;
    }


    /**
     * 判断是否输入合法。
     *
     * @param readString 要验证的字符串
     * @return 错误提示的字符串资源id，合法时为0
     */
    public static int validateBalance(String readString) {

        if (StringUtils.isEmpty(readString)) {
            return R.string.balanceisnull;
        }

        String[] ret = readString.split("\\.");
        int size = ret.length;
        for (int i = 0; i < size; i++) {
            if (!StringUtils.isNumeric(ret[i])) {
                return R.string.balanceiserror;
            }
        }

        // Same order and tolerance as validatePrice, with the balance message ids.
        try {
            double test = Double.parseDouble(readString);
            if (test < 0.0001 && test > -0.0001) {
                return R.string.balanceiszero;
            } else if (test <= -0.0001) {
                return R.string.balanceisnegative;
            }
        } catch (NumberFormatException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return R.string.balanceiserror;
        }
        return 0;
    }


    /**
     * 判断是否输入合法。
     *
     * @param readString 要验证的字符串
     * @return 错误提示的字符串资源id，合法时为0
     */
    public static int validateAmount(String readString) {

        if (StringUtils.isEmpty(readString)) {
            return R.string.amountisnull;
        }

        // Amount is checked whole with isNumeric, without the split used for price and balance.
        if (!StringUtils.isNumeric(readString)) {
            return R.string.amountiserror;
        }

        try {
            Double test = Double.parseDouble(readString);
            if (test > -0.0001 && test < 0.0001) {
                return R.string.amountiszero;
            } else if (test <= -0.0001) {
                return R.string.amountisnegative;
            }
        } catch (NumberFormatException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            return R.string.amountiserror;
        }
        return 0;
    }

}
