package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.product;

import android.text.TextUtils;

import com.wellebex.a.c.a.a.k.client.StockQueryRequest;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Holds state for the whole process. Every caller shares one contract result and one row cursor.
 */
public final class ContractHelper {
    private static final ResponseHandler loadHandler = new ContractLoadHandler();
    static StockQueryRequest contract = null;
    /**
     * Set only after contract is assigned, so a true value means a reply has been stored.
     */
    static boolean loaded = false;

    public static boolean isLoaded() {
        return loaded;
    }

    public static void registerHandler() {
        TradeRequests.queryBjhgCodes(loadHandler);
    }

    /**
     * Falls back to "1" when nothing is loaded, no row matches str, or the row's appterm date flag is empty.
     */
    public static String getPrimaryValue(String str) {
        boolean matched = rowMatches(str);
        return (!matched || TextUtils.isEmpty(contract.getApptermDateFlag())) ? "1" : contract.getApptermDateFlag();
    }

    /**
     * Falls back to "1" when nothing is loaded, no row matches str, or the row's buy flag is empty.
     */
    public static String getSecondaryValue(String str) {
        boolean matched = rowMatches(str);
        return matched && !TextUtils.isEmpty(contract.getBuyFlag()) ? contract.getBuyFlag() : "1";
    }

    // Moves the cursor to the row whose stock code matches str, if any.
    private static void selectRow(String str) {
        if (contract == null || TextUtils.isEmpty(str)) {
            return;
        }
        // If no row matches, the cursor stays on the last row visited. With zero rows it is never
        // moved.
        int rowCount = contract.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            contract.setRowIndex(i);
            if (str.equals(contract.getStockCode())) {
                return;
            }
        }
    }

    // Selects the row for str and reports whether the cursor now rests on a matching row.
    private static boolean rowMatches(String str) {
        selectRow(str);
        return contract != null && !TextUtils.isEmpty(str) && contract.getRowCount() > 0
                && str.equals(contract.getStockCode());
    }

    /**
     * Returns "0" only when nothing is loaded, no row matches str, or the appterm date flag is
     * empty. Otherwise it returns the end date flag.
     */
    public static String getStatusValue(String str) {
        boolean matched = rowMatches(str);
        return (!matched || TextUtils.isEmpty(contract.getApptermDateFlag())) ? "0" : contract.getEndDateFlag();
    }
}
