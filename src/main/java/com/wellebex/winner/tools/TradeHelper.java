/*
 * Reads the current trade session held by the application's connection manager. It builds spinner
 * adapters and lists from the session's sorted key/value table, answers session and agreement
 * questions, keeps the saved account history, and starts account queries. getOptionPairs returns
 * two parallel rows, entries[0] holding the market keys and entries[1] the values, and every
 * lookup reads them by the same index. registerListener and requestRefresh send queries through
 * one shared TradeResponseHandler. The static refreshing flag, cleared by that handler, keeps a
 * second query from starting while one is out.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ArrayAdapter;

import com.wellebex.trade.request.fund.AssetPropResponse;
import com.wellebex.trade.request.fund.SeatInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.data.product.AccountManager;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TradeHelper {

    /**
     * All queries share this handler, so every reply or completion resets refreshing and reaches
     * the same listener list.
     */
    private static ResponseHandler handler = new TradeResponseHandler();

    /**
     * Labels each entry as market name, "-", value, in table order. Returns null when the table
     * could not be read or has no entries.
     */
    public static ArrayAdapter<CharSequence> createSpinnerAdapter(
            Context context) {
        CharSequence[][] entries = getOptionPairs();
        ArrayAdapter<CharSequence> adapter = null;
        if (entries != null) {
            if (entries[0].length == 0)
                return null;
            CharSequence[] array = new CharSequence[entries[0].length];
            // Filling backwards still puts entry i at slot i, so the order is unchanged.
            int i = entries[0].length - 1;
            while (i >= 0) {
                array[i] = StringUtils.getMarketName(entries[0][i]) + "-"
                        + entries[1][i];
                i--;
            }

            adapter = new ArrayAdapter<CharSequence>(context,
                    R.layout.spinner_item_mktbuy, array);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        return adapter;
    }
    
    /**
     * Shows only entries whose key equals key, in table order; the adapter may be empty if none
     * match.
     */
    public static ArrayAdapter<CharSequence> createFilteredAdapter(
            Context context, String key) {
        CharSequence[][] entries = getOptionPairs();
        ArrayAdapter<CharSequence> adapter = null;
        if (entries != null) {
            if (entries[0].length == 0)
                return null;
            int len = entries[0].length;
            List<CharSequence> list = new ArrayList<CharSequence>();
            int i = 0;
            while (i <= len-1) {
                if (key.equals(String.valueOf(entries[0][i]))) {
                    list.add(StringUtils.getMarketName(entries[0][i]) + "-"
                            + entries[1][i]);
                }
                i++;
            }

            adapter = new ArrayAdapter<CharSequence>(context,
                    R.layout.spinner_item_mktbuy, list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        return adapter;
    }

    /**
     * Same labels and order as createSpinnerAdapter, shown with the new_spinner_item_mktbuy
     * layout.
     */
    public static ArrayAdapter<CharSequence> createNewSpinnerAdapter(
            Context context) {
        CharSequence[][] entries = getOptionPairs();
        ArrayAdapter<CharSequence> adapter = null;
        if (entries != null) {
            if (entries[0].length == 0)
                return null;
            CharSequence[] array = new CharSequence[entries[0].length];
            int i = entries[0].length - 1;
            while (i >= 0) {
                array[i] = StringUtils.getMarketName(entries[0][i]) + "-"
                        + entries[1][i];
                i--;
            }

            adapter = new ArrayAdapter<CharSequence>(context,
                    R.layout.new_spinner_item_mktbuy, array);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        return adapter;
    }

    /**
     * Matching entries come first and the rest follow, each group in table order: keys A, B, A
     * with key A give items 0, 2, 1.
     */
    public static ArrayAdapter<CharSequence> createPrioritizedAdapter(
            Context context, String key) {
        CharSequence[][] entries = getOptionPairs();
        ArrayAdapter<CharSequence> adapter = null;
        if (entries != null) {
            if (entries[0].length == 0)
                return null;
            int len = entries[0].length;
            List<CharSequence> list0 = new ArrayList<CharSequence>();
            List<CharSequence> list1 = new ArrayList<CharSequence>();
            int i = 0;
            while (i < len) {
                if (key.equals(String.valueOf(entries[0][i]))) {
                    list0.add(StringUtils.getMarketName(entries[0][i]) + "-"
                            + entries[1][i]);
                } else {
                    list1.add(StringUtils.getMarketName(entries[0][i]) + "-"
                            + entries[1][i]);
                }
                i++;
            }
            list0.addAll(list1);

            adapter = new ArrayAdapter<CharSequence>(context,
                    R.layout.new_spinner_item_mktbuy, list0);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        return adapter;
    }

    /**
     * Walks backwards, pushing matches to the front and appending the rest. Keys A, B, A, C with
     * key A give items 0, 2, 3, 1: matches keep table order and the rest are reversed.
     */
    public static ArrayAdapter<CharSequence> createReorderedAdapter(
            Context context, String key) {
        CharSequence[][] entries = getOptionPairs();
        ArrayAdapter<CharSequence> adapter = null;
        if (entries != null) {
            if (entries[0].length == 0)
                return null;
            int len = entries[0].length;
            List<CharSequence> list = new ArrayList<CharSequence>();
            int i = len - 1;
            while (i >= 0) {
                if (key.equals(String.valueOf(entries[0][i]))) {
                    list.add(0,
                            StringUtils.getMarketName(entries[0][i]) + "-"
                                    + entries[1][i]);
                } else {
                    list.add(StringUtils.getMarketName(entries[0][i]) + "-"
                            + entries[1][i]);
                }
                i--;
            }

            adapter = new ArrayAdapter<CharSequence>(context,
                    R.layout.spinner_item_mktbuy, list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        return adapter;
    }

    /**
     * Any exception while reaching the current session, such as having none, is logged and turns
     * into null, which callers treat as no entries.
     */
    private static CharSequence[][] getOptionPairs() {
        try {
            CharSequence[][] entries = WinnerApplication2.getInstance().getConnectionManager()
            		.getCurrent().getSortedEntries();
            return entries;
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return null;
    }
    
    /**
     * Searches the value row, not the key row, and labels the first match with its market name. An
     * empty key, an unreadable table or no match returns key unchanged.
     */
    public static String getDisplayName(String key) {
    	if (!StringUtils.isEmpty((CharSequence) key)) {
    		CharSequence[][] entries = getOptionPairs();
            if (entries != null) {
                if (entries[0].length == 0)
                    return key;
                int len = entries[0].length;
                
                for(int i=0; i<len; i++)
                	if (key.equals(entries[1][i])) {
                		return StringUtils.getMarketName(entries[0][i]) + "-" + entries[1][i];
                	}
            }
    	}
    	
    	return key;
    }
    
    /**
     * Drops everything up to the first "-", so "SH-A1" gives "A1". A name that starts with "-" or
     * has none is returned as is.
     */
    public static String stripPrefix(String name) {
    	if (!StringUtils.isEmpty((CharSequence) name)) {
    		int pos = name.indexOf("-");
    		if (pos > 0)
        		return name.substring(pos+1);
    	}
    	return name;
    }
    
    /**
     * Returns the values of every entry, with those whose key matches moved to the front in table
     * order and the rest in reverse table order. This is because the walk runs backwards and
     * matches are inserted at index 0.
     */
    public static ArrayList<String> getValuesForKey(String key) {
    	ArrayList<String> entries = new ArrayList<String>();
    	if (StringUtils.isEmpty((CharSequence) key))
    		return entries;
    
    	CharSequence[][] options = getOptionPairs();
    	if (options == null || options.length <= 0)
    		return entries;
    	
    	int len = options[0].length;
    	for (int i= len-1; i>=0; i--) {
    		String optKey = String.valueOf(options[0][i]);
    		String optVal = String.valueOf(options[1][i]);
    		if (key.equals(optKey)) {
    			entries.add(0, optVal);
    		} else {
    			entries.add(optVal);
    		}
    	}

    	return entries;
    }
    
    /**
     * Returns only values whose key matches, in reverse table order because each is inserted at
     * the front. Keys 1, 2, 1 with values a, b, c and key 1 give c, a.
     */
    public static ArrayList<String> getMatchingValues(String key) {
    	ArrayList<String> entries = new ArrayList<String>();
    	if (StringUtils.isEmpty((CharSequence) key))
    		return entries;
    
    	CharSequence[][] options = getOptionPairs();
    	if (options == null || options.length <= 0)
    		return entries;
    	
    	int len = options[0].length;
    	for (int i= 0; i<len; i++) {
    		String optKey = String.valueOf(options[0][i]);
    		String optVal = String.valueOf(options[1][i]);
    		if (key.equals(optKey)) {
    			entries.add(0, optVal);
    		}
    	}

    	return entries;
    }
    
    /**
     * Index of the first entry with this key, or -1 for an empty key, an unreadable table or no
     * match.
     */
    public static int indexOfKey(String key) {
    	if (StringUtils.isEmpty((CharSequence) key))
    		return -1;
    
    	CharSequence[][] options = getOptionPairs();
    	if (options == null || options.length <= 0)
    		return -1;
    	
    	int len = options[0].length;
    	for (int i=0; i<len; i++) {
    		String optKey = String.valueOf(options[0][i]);
    		if (key.equals(optKey)) {
    			return i;
    		}
    	}

    	return -1;
    }
    
    /**
     * Created on the first registration. TradeResponseHandler.notifyClient calls each listener,
     * and onComplete clears and nulls the list.
     */
    static ArrayList<RefreshListener> listeners;
    /**
     * True from sending a query until the handler gets a reply or completes.
     */
    static boolean refreshing;
    
    /**
     * Adds the listener (a null listener is skipped), then sends a query only if none is out. With
     * no agreements loaded, it asks for seat and asset property data on trade type 4, or sends a
     * typed query otherwise. With agreements but no client info, it asks for client info on types
     * 3 and 1. In every other case nothing is sent and refreshing stays false.
     */
    public static void registerListener(RefreshListener listener) {
    	if (listener != null) {
    		if (listeners == null) {
    			listeners = new ArrayList<RefreshListener>();
    		}
    		listeners.add(listener);
    	}
    	if (refreshing)
    		return;
    	AccountManager connMan = WinnerApplication2.getInstance().getConnectionManager();
    	Logger.log("tradeInfoConfig has null" + connMan);
    	AccountInfo session = connMan.getCurrent();
    	Logger.log("session has null" + session);
    	int tradeType = session.getClientCategory().getTradeType();
    	Logger.log("tradeType has null" + tradeType);
    	if (WinnerApplication2.getInstance().getConnectionManager().getCurrent().getAgreements() == null) {
    		refreshing = true;
    		// Type 4 sends two requests, and whichever reply arrives first clears refreshing.
    		if (tradeType == 4) {
        		TradeRequests.sendRequestWithCallback(new SeatInfoResponse(), handler);
            	TradeRequests.sendRequestWithCallback(new AssetPropResponse(), handler);
        	} else {
        		TradeRequests.sendTypedQuery(handler, tradeType);
        	}
    	} else {
    		if (WinnerApplication2.getInstance().getConnectionManager().getCurrent().getClientInfo() == null) {
    			refreshing = true;
    			if (tradeType == 3) {
            		TradeRequests.sendTypeThreeQuery(handler);
            		return;
            	} else if (tradeType == 1) {
            		TradeRequests.sendTypeOneQuery(handler);
            		return;
            	}
    		}
    		// Reached when client info is present or the trade type is neither 1 nor 3.
    		refreshing = false;
    	}
    }
    
    /**
     * Unlike registerListener, always sends the typed query for the session's trade type, unless
     * one is already out.
     */
    public static void requestRefresh() {
    	if (refreshing)
    		return;
    	int tradeType = WinnerApplication2.getInstance().getConnectionManager()
        		.getCurrent().getClientCategory().getTradeType();
    	refreshing = true;
    	TradeRequests.sendTypedQuery(handler, tradeType);
    }
	
    /**
     * The account_his_list record holds accounts joined by "|", newest first. Adding moves the
     * account to the front without duplicating it: list "B|A" plus A gives "A|B". Removing deletes
     * the record when nothing is left, otherwise rewrites it. Each write runs in its own
     * transaction on the store's database.
     */
    public static void updateAccountHistory(DatabaseStore store,
            String account, boolean add) {
        String oldList = store.getString("account_his_list");
        SQLiteDatabase db = store.getDatabase();
        if (add) {
            if (oldList == null) {
                db.beginTransaction();
                store.insertRecord("account_his_list",
                        account, null);
                db.setTransactionSuccessful();
                db.endTransaction();
            } else {
                account = account + "|"
                        + removeEntry(oldList, account);
                db.beginTransaction();
                store.putRecord("account_his_list",
                		account);
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        } else {
            String newList = removeEntry(oldList, account);
            if (StringUtils.isEmpty((CharSequence) newList)) {
                db.beginTransaction();
                store.deleteRecord("account_his_list");
                db.setTransactionSuccessful();
                db.endTransaction();
            } else {
                db.beginTransaction();
                store.deleteRecord("account_his_list");
                store.putRecord("account_his_list",
                		newList);
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }
    }

    /**
     * Removes the entry together with one neighbouring "|", so no empty slot is left: from
     * "A|B|C", B gives "A|C" and A gives "B|C". An empty list, or one without the entry, comes
     * back unchanged.
     */
    private static String removeEntry(String oldList, String entry) {
        if (!StringUtils.isEmpty((CharSequence) oldList)) {
            if (oldList.contains("|" + entry))
                entry = "|" + entry;
            else if (oldList.contains(entry + "|"))
                entry = entry + "|";
            else if (!oldList.contains(entry))
                return oldList;

            oldList = oldList.replace(entry, "");
        }
        return oldList;
    }
    
    
    /**
     * Both type checks read the current session's trade type directly, so they need a current
     * session.
     */
    public static boolean isTypeThreeTrade(){
    	
    	return WinnerApplication2.getInstance()
				.getConnectionManager().getCurrent().getClientCategory().getTradeType() == 3;
    }
    
    public static boolean isTypeOneTrade(){
        
    	return WinnerApplication2.getInstance()
				.getConnectionManager().getCurrent().getClientCategory().getTradeType() == 1;
    }
    
    /**
     * 获取当前登陆帐户的AccountInfo
     */
    public static AccountInfo getSession(){
    	return hasSession() ? WinnerApplication2.getInstance()
	    	.getConnectionManager().getCurrent() : null;
    }
    
    /**
     * True when there is no session or no attributes; false only when corp_valid_flag is "1" or
     * "2".
     */
    public static boolean isCorpUnverified() {
    	AccountInfo info = TradeHelper.getSession();
    	if (info == null || info.getAttributes() == null)
    		return true;
    	boolean valid = "1".equals(info.getAttributes().get("corp_valid_flag"));
		valid = valid || "2".equals(info.getAttributes().get("corp_valid_flag"));
		return !valid;
    }
    
    /**
     * 是否存在登陆帐户
     */
    public static boolean hasSession(){
    	// Checks each link in turn, so a missing application, connection manager or current
    	// account gives false instead of an exception.
    	return (WinnerApplication2.getInstance() != null && WinnerApplication2.getInstance().getConnectionManager() != null &&
				WinnerApplication2.getInstance().getConnectionManager()
				.getCurrent() != null);
    }
    
    /**
     * Same chain as hasSession, plus a non-null attribute map.
     */
    public static boolean hasAccountInfo(){
    	return (WinnerApplication2.getInstance() != null && WinnerApplication2.getInstance().getConnectionManager() != null &&
				WinnerApplication2.getInstance().getConnectionManager()
				.getCurrent() != null && WinnerApplication2.getInstance().getConnectionManager()
				.getCurrent().getAttributes() != null);
    }
    
    /**
     *  Checks the agreement status of the current session.
     *  
     *  @return true if a session exists and the agreement status is 'Y' or 'I'
     */
    public static boolean checkPermission(String tradeType, String agreementType) {
    	if (hasSession()) {
    		String agreement = getSession().getDelistAgreementStatus(tradeType, agreementType);
    		if("Y".equals(agreement))
    			return true;
    		else if("I".equals(agreement))
    			return true;
    		else
    			return false;
    	}
    	return false;
    }
    
    /**
     * Same as checkPermission but reads the risk agreement status; only "Y" or "I" gives true.
     */
    public static boolean checkOption(String tradeType, String riskType) {
    	if (hasSession()) {
    		String agreement = getSession().getRiskAgreementStatus(tradeType, riskType);
    		if("Y".equals(agreement))
    			return true;
    		else if("I".equals(agreement))
    			return true;
    		else
    			return false;
    	}
    	return false;
    }
    
    /**
     * Sets the agreement status of the current session to "Y".
     */
    public static void setFlag(String tradeType, String agreementType) {
    	if (hasSession()) {
    		// After this, checkPermission returns true for the same pair.
    		getSession().setDelistAgreementStatus(tradeType, agreementType, "Y");
    	}
    }
    
    public static void clearFlag(String tradeType, String riskType) {
    	if (hasSession()) {
    		// Stores "Y" as the risk agreement status, so checkOption returns true for the same
    		// pair afterwards.
    		getSession().setRiskAgreementStatus(tradeType, riskType, "Y");
    	}
    }
    
    /**
     * Returns the session's attribute map, or null without a session or attributes.
     * isCorpUnverified reads corp_valid_flag from this map.
     */
    public static Map<String, String> getCorpInfo() {
    	if (hasAccountInfo()) {
    		return WinnerApplication2.getInstance().getConnectionManager().getCurrent().getAttributes();
    	}
    	return null;
    }
    
    /**
     * Joins the two parts with "/" after passing a non-empty str2 through StringUtils.formatText.
     * Either part alone is returned when the other is empty, and "" when both are.
     */
    public static String joinNonEmpty(String str1, String str2) {
		if (StringUtils.isEmpty((CharSequence) str2)) {
			str2 = "";
		} else {
			str2 = StringUtils.formatText(str2);
		}
		if (!StringUtils.isEmpty((CharSequence) str1)
				&& !StringUtils.isEmpty((CharSequence) str2)) {
			return str1 + "/" + str2;
		} else if (!StringUtils.isEmpty((CharSequence) str1)) {
			return str1;
		} else if (!StringUtils.isEmpty((CharSequence) str2)) {
			return str2;
		} else {
			return "";
		}
	}
    

    /**
     * Name of a money type code as the bank pages list it: "0" 人民币, "1" 美元, "2" 港币; any other
     * code gives "", which those pages skip.
     */
    public static String getMoneyTypeName(String moneyType) {
        if (moneyType == null) {
            return "";
        }
        // Surrounding spaces are ignored, so " 1 " gives 美元.
        String code = moneyType.trim();
        if ("0".equals(code)) {
            return "人民币";
        }
        if ("1".equals(code)) {
            return "美元";
        }
        if ("2".equals(code)) {
            return "港币";
        }
        return "";
    }

    /*
     * Other names the trade screens use for the session checks above.
     */

    /** The account's risk assessment is valid (corp_valid_flag 1 or 2). */
    public static boolean isRiskAssessmentValid() {
        // Inverse of isCorpUnverified, so no session or no attributes gives false.
        return !isCorpUnverified();
    }

    public static Map<String, String> getAccountAttributes() {
        return getCorpInfo();
    }

    public static boolean hasAccountAttributes() {
        return hasAccountInfo();
    }

    /** A trade account is logged in, so trade queries may be sent. */
    public static boolean isQueryEnabled() {
        return hasSession();
    }

    public static boolean isAvailable() {
        return hasSession();
    }

    /** The credit flag the account queries take: true for a credit (type 3) account. */
    public static boolean getQueryParam() {
        return hasSession() && isTypeThreeTrade();
    }

    /** Normal (type 1) account: replies are read with the normal trade classes. */
    public static boolean isStockTrade() {
        return hasSession() && isTypeOneTrade();
    }

    /** Credit (type 3) account. */
    public static boolean isMarginTrade() {
        return hasSession() && isTypeThreeTrade();
    }

    /**
     * True for a logged-in type 1 account.
     */
    public static boolean usesTradeProtocol() {
        return isStockTrade();
    }

    /**
     * True for a logged-in type 3 account, the same result as getQueryParam.
     */
    public static boolean usesStockProtocol() {
        return isMarginTrade();
    }

    /** Records that the user confirmed the agreement for this market / account (see setFlag). */
    public static void markConfirmed(String tradeType, String agreementType) {
        setFlag(tradeType, agreementType);
    }

    /** Shareholder accounts of a market (see getMatchingValues). */
    public static ArrayList<String> getStockAccounts(String exchangeType) {
        // Matches come back in reverse table order, as getMatchingValues builds them.
        return getMatchingValues(exchangeType);
    }
}
