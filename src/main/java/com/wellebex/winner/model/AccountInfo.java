/*
 * Keeps the state of one trading login: a string map of login-answer fields, shareholder accounts
 * grouped by exchange type, per-account seat numbers, agreement signing statuses, risk and bank
 * option arrays, and a client category. The load methods walk the rows of a query answer to
 * rebuild the account structures. getSortedEntries then builds a cached two-row table from the
 * grouped accounts, and the wrapper methods near the end clear that cache after each load. Most
 * later getters and setters are aliases that read or write the same few fields or attribute keys,
 * and they create the attribute map on first write. Two static members, the risk-test answers and
 * a one-shot flag, are shared by all instances.
 */
package com.wellebex.winner.model;

import android.text.TextUtils;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.password.SeatPositionRequest;
import com.wellebex.trade.request.fund.SeatInfoResponse;
import com.wellebex.trade.request.product.StockAccountRequest;
import com.wellebex.trade.request2.ClientSessionRequest;
import com.wellebex.trade.request2.StockAccountQueryRequest;
import com.wellebex.trade.request5.ShareholderInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AccountInfo {

    private String userId;
    private String token;
    /**
     * Login-answer fields keyed by field name. The map is null until a setter that creates it is
     * called, or until setAttributes replaces it.
     */
    private Map<String, String> attributes;
    /**
     * Read by getNeedRefresh and set by setNeedRefresh and refreshRiskInfo; isNeedRefresh reads
     * the separate dirty flag instead.
     */
    private boolean needRefresh = false;

    private AccountInfo parent;
    /**
     * Client category. Its getType() drives isProfessional, the isCategory checks and the
     * is*Account checks, and a null category makes them all false.
     */
    private Business clientLevel;

    /**
     * Shareholder accounts per exchange type. The main-flag load methods and setStockAccount put
     * the main account at index 0, which is the index getFirstAgreement reads.
     */
    private Map<String, List<String>> agreements;
    /**
     * Cached result of getSortedEntries: row 0 holds exchange types and row 1 holds accounts, both
     * the same length. When it is null, the table is rebuilt on the next call.
     */
    private CharSequence[][] sortedEntries;
    /**
     * Account entries (account plus seat number) per exchange type, searched by getHolderValue.
     */
    private Map<String, List<AccountEntry>> holderMap;
    /**
     * Holder rights keyed by exchange type, an underscore and the account. Only
     * loadShareholderInfo and loadClientSession fill it.
     */
    private Map<String, String> holderRights;
    /**
     * Each row is [exchangeType, account, status]; the lookups below only match rows with exactly
     * three elements.
     */
    private ArrayList<ArrayList<String>> riskStatuses = new ArrayList<ArrayList<String>>(); // 风险揭示协议的签署状态
    private ArrayList<ArrayList<String>> delistStatuses = new ArrayList<ArrayList<String>>(); // 退市协议的签署状态

    private RequestPacket clientInfo;
    private RequestPacket tradeInfo;
    private static boolean firstFlag;
    /**
     * Risk-test answers parsed from preferences, shared by every instance and built once by
     * getRiskTestAnswer.
     */
    private static Map<String, String> riskTestCache;

    private RiskOption[] riskTypes;
    private RiskOption[] optionItems;
    /**
     * Set by markDirty and read by isNeedRefresh; nothing in this class sets it back to false.
     */
    private boolean dirty = false;

    public final boolean isNeedRefresh() {
        return this.dirty;
    }

    public final void markDirty() {
        this.dirty = true;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * Attribute reads return null while the map is absent, and reading never creates it. Setters
     * such as setMinRankFlag create the map first, so a first write always lands.
     */
    public final String getMinRankFlag() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("min_rank_flag");
    }

    public final void setMinRankFlag(String min_rank_flag) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("min_rank_flag", min_rank_flag);
    }

    /**
     * Scans in list order and returns the status of the first three-element row whose exchange
     * type and account both equal the arguments. Two-element rows, which loadStockAccounts adds,
     * never match, so the result is null for those accounts.
     */
    public final String getRiskStatus(String exchangeType, String account) {
        for (int i = 0; i < riskStatuses.size(); i++) {
            ArrayList<String> status = riskStatuses.get(i);
            if (status != null && status.size() == 3 && status.get(0).equals(exchangeType)
                    && status.get(1).equals(account)) {
                return status.get(2);
            }
        }
        return null;
    }

    /**
     * Same lookup as getRiskStatus, over the delist rows.
     */
    public final String getDelistStatus(String exchangeType, String account) {
        for (int i = 0; i < delistStatuses.size(); i++) {
            ArrayList<String> status = delistStatuses.get(i);
            if (status != null && status.size() == 3 && status.get(0).equals(exchangeType)
                    && status.get(1).equals(account)) {
                return status.get(2);
            }
        }
        return null;
    }

    /**
     * Replaces rather than appends. The scan runs backwards so that removing a row does not shift
     * the indexes still to be checked, and a single three-element row is then added at the end.
     */
    public final void setDelistStatus(String exchangeType, String account, String value) {
        // 先移除同一账户的旧记录
        for (int i = delistStatuses.size() - 1; i >= 0; i--) {
            ArrayList<String> status = delistStatuses.get(i);
            if (status.get(0).equals(exchangeType) && status.get(1).equals(account)) {
                delistStatuses.remove(i);
            }
        }
        ArrayList<String> status = new ArrayList<String>();
        status.add(exchangeType);
        status.add(account);
        status.add(value);
        delistStatuses.add(status);
    }

    /**
     * Same replace-then-append as setDelistStatus, applied to the risk rows.
     */
    public final void setRiskStatus(String exchangeType, String account, String value) {
        // 先移除同一账户的旧记录
        for (int i = riskStatuses.size() - 1; i >= 0; i--) {
            ArrayList<String> status = riskStatuses.get(i);
            if (status.get(0).equals(exchangeType) && status.get(1).equals(account)) {
                riskStatuses.remove(i);
            }
        }
        ArrayList<String> status = new ArrayList<String>();
        status.add(exchangeType);
        status.add(account);
        status.add(value);
        riskStatuses.add(status);
    }

    /**
     * Returns null when the map is absent or empty, and also when the client_risklevel key is
     * missing.
     */
    public final String getClientRiskLevel() {
        if (attributes == null) {
            return null;
        }
        if (attributes.size() <= 0) {

            return null;
        }
        return attributes.get("client_risklevel");
    }

    /**
     * Unlike the other setters, this one does not create the attribute map. Without a map, or with
     * a null or empty flag, the call changes nothing.
     */
    public final void setProfFlag(String profFlag) {
        if (attributes == null) {
            return;
        }
        if (!TextUtils.isEmpty(profFlag)) {
            attributes.put("prof_flag", profFlag);
        }
    }

    public final String getProfFlag() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("prof_flag");
    }

    public final void putAttribute(String key, String value) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put(key, value);
    }

    /**
     * Returns the live map, or null before any write; changes made through it are seen by every
     * attribute getter.
     */
    public final Map<String, String> getAttributes() {
        return attributes;
    }

    public final void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public final RequestPacket getClientInfo() {
        return clientInfo;
    }

    /**
     * The packet must be non-null. When it has no client_type but does have organ_prop, organ_prop
     * is copied into client_type on the passed packet itself before it is stored, so getClientType
     * returns that value.
     */
    public final void setClientInfo(RequestPacket clientInfo) {
        if (TextUtils.isEmpty(clientInfo.getString("client_type"))) {
            String organProp = clientInfo.getString("organ_prop");
            if (!TextUtils.isEmpty(organProp)) {
                clientInfo.putString("client_type", organProp);
            }
        }

        this.clientInfo = clientInfo;
    }

    public final String getClientType() {
        if (clientInfo == null) {
            return null;
        }
        return clientInfo.getString("client_type");
    }

    public final Map<String, List<String>> getAgreements() {

        if (agreements == null) {
            return null;
        }
        return agreements;
    }

    /**
     * Returns the first account of the exchange type, or null when the map, the list or its
     * contents are missing. After a main-flag load, that first account is the main account.
     */
    public final String getFirstAgreement(String prefix) {
        if (agreements == null) {
            return null;
        }
        List<String> list = agreements.get(prefix);
        if (list == null || list.size() == 0) {
            return null;
        }
        if (list.size() <= 0) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Rebuilds agreements, holderMap and both status lists from scratch, appending accounts in
     * answer order with no main-flag ordering. The rewind makes the count-driven loop start at the
     * first row. holderRights and the sortedEntries cache are left as they were. Example: rows (1,
     * A) and (1, B) give agreements {1: [A, B]}.
     */
    public final void loadAgreements(StockAccountQueryRequest response) {
        agreements = new HashMap<String, List<String>>();
        holderMap = new HashMap<String, List<AccountEntry>>();
        delistStatuses = new ArrayList<ArrayList<String>>();
        riskStatuses = new ArrayList<ArrayList<String>>();
        response.rewind();
        for (int i = 0; i < response.getRowCount(); i++) {
            response.nextRow();
            // Gets the list or creates a new one. Putting it back on every row is what registers a
            // newly created list.
            List<String> vList = agreements.get(response
                    .getExchangeType());
            if (vList == null) {
                vList = new ArrayList<String>(1);
            }
            vList.add(response.getStockAccount());
            agreements.put(response.getExchangeType(), vList);

            List<AccountEntry> vList1 = holderMap
                    .get(response.getExchangeType());
            if (vList1 == null) {
                vList1 = new ArrayList<AccountEntry>();
            }
            vList1.add(new AccountEntry(this, response.getStockAccount(),
                    response.getSeatNo()));
            holderMap.put(response.getExchangeType(), vList1);

            ArrayList<String> status = new ArrayList<String>();
            status.add(response.getExchangeType());
            status.add(response.getStockAccount());
            status.add(response.getString("delist_agreement_status"));
            this.delistStatuses.add(status);

            status = new ArrayList<String>();
            status.add(response.getExchangeType());
            status.add(response.getStockAccount());
            status.add(response.getString("risk_agreement_status"));
            this.riskStatuses.add(status);
        }
    }

    /**
     * Works like loadAgreements, except that a row whose main flag is "1" is inserted at index 0
     * instead of appended. Example: rows A, B (main), C for one exchange give [B, A, C]; a later
     * main row would go in front of B. The status rows here hold only exchange type and account,
     * so the status lookups return null until a setter replaces them.
     */
    public final void loadStockAccounts(StockAccountRequest response) {
        agreements = new HashMap<String, List<String>>();
        holderMap = new HashMap<String, List<AccountEntry>>();
        delistStatuses = new ArrayList<ArrayList<String>>();
        riskStatuses = new ArrayList<ArrayList<String>>();
        response.rewind();

        for (int i = 0; i < response.getRowCount(); i++) {
            response.nextRow();

            String exchangeType = response.getExchangeType();
            List<String> vList = agreements.get(exchangeType);
            if (vList == null) {
                vList = new ArrayList<String>(1);
            }
            String mainFlag = response.getMainFlag();
            if (!StringUtils2.isEmpty(mainFlag) && mainFlag.equals("1")) {
                vList.add(0, response.getStockAccount());// 如果是主要账户则，放在第一位
            } else {
                vList.add(response.getStockAccount());
            }
            agreements.put(exchangeType, vList);

            List<AccountEntry> vList1 = holderMap
                    .get(response.getExchangeType());
            if (vList1 == null) {
                vList1 = new ArrayList<AccountEntry>();
            }
            vList1.add(new AccountEntry(this, response.getStockAccount(),
                    response.getSeatNo()));
            holderMap.put(response.getExchangeType(), vList1);

            ArrayList<String> status = new ArrayList<String>();
            status.add(exchangeType);
            status.add(response.getStockAccount());
            this.delistStatuses.add(status);

            status = new ArrayList<String>();
            status.add(exchangeType);
            status.add(response.getStockAccount());
            this.riskStatuses.add(status);
        }
    }

    public final Map<String, String> getHolderRights() {
        return holderRights;
    }

    /**
     * Uses the same main-flag ordering as loadStockAccounts and also rebuilds holderRights from
     * the holder_rights field. The status rows carry the answer's agreement statuses, so the
     * status lookups work right after this load.
     */
    public final void loadShareholderInfo(ShareholderInfoRequest response) {
        agreements = new HashMap<String, List<String>>();
        holderMap = new HashMap<String, List<AccountEntry>>();
        delistStatuses = new ArrayList<ArrayList<String>>();
        riskStatuses = new ArrayList<ArrayList<String>>();
        holderRights = new HashMap<String, String>();
        response.rewind();

        for (int i = 0; i < response.getRowCount(); i++) {
            response.nextRow();

            String exchangeType = response.getExchangeType();
            List<String> vList = agreements.get(exchangeType);
            if (vList == null) {
                vList = new ArrayList<String>(1);
            }
            String mainFlag = response.getMainFlag();
            if (!StringUtils2.isEmpty(mainFlag) && mainFlag.equals("1")) {
                vList.add(0, response.getStockAccount());// 如果是主要账户则，放在第一位
            } else {
                vList.add(response.getStockAccount());
            }
            agreements.put(exchangeType, vList);
            // Example key: exchange type "2" with account "X" gives "2_X"; a repeated pair
            // overwrites the earlier value.
            holderRights.put(response.getExchangeType() + "_"
                    + response.getStockAccount(), response
                    .getString("holder_rights"));
            List<AccountEntry> vList1 = holderMap
                    .get(response.getExchangeType());
            if (vList1 == null) {
                vList1 = new ArrayList<AccountEntry>();
            }
            vList1.add(new AccountEntry(this, response.getStockAccount(),
                    response.getSeatNo()));
            holderMap.put(response.getExchangeType(), vList1);

            ArrayList<String> status = new ArrayList<String>();
            status.add(exchangeType);
            status.add(response.getStockAccount());
            status.add(response.getDelistAgreementStatus()); // 退市协议的签署状态
            this.delistStatuses.add(status);

            status = new ArrayList<String>();
            status.add(exchangeType);
            status.add(response.getStockAccount());
            status.add(response.getRiskAgreementStatus()); // 风险揭示协议的签署状态
            this.riskStatuses.add(status);
        }
    }


    /**
     * 从席位查询结果中获取席位信息
     *
     * @param response
     */
    public final void loadSeatInfo(SeatInfoResponse response) {
        // Only agreements and holderMap are rebuilt here, from option accounts and seat numbers.
        // The status lists and holderRights keep their previous contents.
        agreements = new HashMap<String, List<String>>();
        holderMap = new HashMap<String, List<AccountEntry>>();
        response.rewind();

        // Relies on nextRow returning false after the last row, rather than on the row count the
        // other load methods use.
        while (response.nextRow()) {
            String exchangeType = response.getExchangeType();
            List<String> vList = agreements.get(exchangeType);
            if (vList == null) {
                vList = new ArrayList<String>(1);
            }
            String mainFlag = response.getMainFlag();
            if (!StringUtils2.isEmpty(mainFlag) && mainFlag.equals("1")) {
                vList.add(0, response.getOptionAccount());// 如果是主要席位则，放在第一位
            } else {
                vList.add(response.getOptionAccount());
            }
            agreements.put(exchangeType, vList);

            List<AccountEntry> vList1 = holderMap.get(response
                    .getExchangeType());
            if (vList1 == null) {
                vList1 = new ArrayList<AccountEntry>();
            }
            vList1.add(new AccountEntry(this, response.getOptionAccount(),
                    response.getSeatNo()));
            holderMap.put(response.getExchangeType(), vList1);
        }

    }


    /**
     * Same steps as loadShareholderInfo, applied to a session answer.
     */
    public final void loadClientSession(ClientSessionRequest response) {
        agreements = new HashMap<String, List<String>>();
        holderMap = new HashMap<String, List<AccountEntry>>();
        delistStatuses = new ArrayList<ArrayList<String>>();
        riskStatuses = new ArrayList<ArrayList<String>>();
        holderRights = new HashMap<String, String>();
        response.rewind();

        for (int i = 0; i < response.getRowCount(); i++) {
            response.nextRow();

            List<String> vList = agreements.get(response.getExchangeType());
            if (vList == null) {
                vList = new ArrayList<String>(1);
            }
            String mainFlag = response.getMainFlag();
            if (!StringUtils2.isEmpty(mainFlag) && mainFlag.equals("1")) {
                vList.add(0, response.getStockAccount());// 如果是主要账户则，放在第一位
            } else {
                vList.add(response.getStockAccount());
            }
            agreements.put(response.getExchangeType(), vList);
            holderRights.put(response.getExchangeType() + "_"
                    + response.getStockAccount(), response
                    .getString("holder_rights"));
            List<AccountEntry> vList1 = holderMap
                    .get(response.getExchangeType());
            if (vList1 == null) {
                vList1 = new ArrayList<AccountEntry>();
            }
            vList1.add(new AccountEntry(this, response.getStockAccount(),
                    response.getSeatNo()));
            holderMap.put(response.getExchangeType(), vList1);

            ArrayList<String> status = new ArrayList<String>();
            status.add(response.getExchangeType());
            status.add(response.getStockAccount());
            status.add(response.getDelistAgreementStatus()); // 退市协议的签署状态
            this.delistStatuses.add(status);

            status = new ArrayList<String>();
            status.add(response.getExchangeType());
            status.add(response.getStockAccount());
            status.add(response.getRiskAgreementStatus()); // 风险揭示协议的签署状态
            this.riskStatuses.add(status);
        }
    }

    /**
     * Fills agreements and holderMap from futures exchange types and futures accounts, with
     * main-flag ordering; setRowIndex picks each row, so no rewind is needed. delistStatuses is
     * not cleared, so new rows are appended after any earlier ones, and getDelistStatus returns
     * the first match. riskStatuses is not touched.
     */
    public final void loadHoldingsFromPosition(SeatPositionRequest response) {
        agreements = new HashMap<String, List<String>>();
        holderMap = new HashMap<String, List<AccountEntry>>();

        for (int i = 0; i < response.getRowCount(); i++) {
            response.setRowIndex(i);
            List<String> vList = agreements.get(response.getFutuExchType());
            if (vList == null) {
                vList = new ArrayList<String>(1);
            }
            String mainFlag = response.getMainFlag();
            if (!StringUtils2.isEmpty(mainFlag) && mainFlag.equals("1")) {
                vList.add(0, response.getFuturesAccount());// 如果是主要账户则，放在第一位
            } else {
                vList.add(response.getFuturesAccount());
            }
            agreements.put(response.getFutuExchType(), vList);

            List<AccountEntry> vList1 = holderMap
                    .get(response.getFutuExchType());
            if (vList1 == null) {
                vList1 = new ArrayList<AccountEntry>();
            }
            vList1.add(new AccountEntry(this, response.getFuturesAccount(),
                    response.getSeatNo()));
            holderMap.put(response.getFutuExchType(), vList1);

            ArrayList<String> status = new ArrayList<String>();
            status.add(response.getFutuExchType());
            status.add(response.getFuturesAccount());
            status.add(response.getString("delist_agreement_status"));
            this.delistStatuses.add(status);
        }
    }

    /**
     * True for category types 1 and 6, and false when no category is set.
     */
    public final boolean isProfessional() {
        if (clientLevel == null) {
            return false;
        }
        return 1 == clientLevel.getType() || 6 == clientLevel.getType();
    }

    public final void setClientCategory(Business business) {
        this.clientLevel = business;
    }

    /**
     * Each isCategory check compares the category type with a single number and is false when no
     * category is set.
     */
    public final boolean isCategoryTwo() {
        return clientLevel != null && 2 == clientLevel.getType();
    }

    public final boolean isCategoryThree() {
        return clientLevel != null && 3 == clientLevel.getType();
    }

    public final boolean isCategoryFour() {
        return clientLevel != null && 4 == clientLevel.getType();
    }

    /**
     * Builds the table only when none is cached and agreements is loaded; otherwise it returns the
     * cached table, or null. Each exchange type key must be non-empty, because its first character
     * is the sort key.
     */
    public final CharSequence[][] getSortedEntries() {
        if (sortedEntries == null && agreements != null) {
            Iterator<Map.Entry<String, List<String>>> iterator = agreements
                    .entrySet().iterator();
            List<CharSequence> prefixes = new ArrayList<CharSequence>(
                    agreements.size());
            List<CharSequence> values = new ArrayList<CharSequence>(agreements
                    .size());

            while (iterator.hasNext()) {
                Map.Entry<String, List<String>> entry = iterator.next();
                List<String> entryValue = entry.getValue();

                // Only the first character orders the entries, so keys that share it keep their
                // insertion order relative to each other.
                char currPrefix = entry.getKey().charAt(0);

                for (String value : entryValue) {
                    if (prefixes.size() == 0) {
                        prefixes.add(entry.getKey());
                        values.add(value);

                    } else {
                        // 按首字符插入，保持有序
                        int position = 0;

                        // Finds the last entry whose first character is not greater and inserts
                        // after it; if there is none, the value goes to index 0. Example: with
                        // ["2"] held, key "1" goes to index 0, giving ["1", "2"]; a second "1"
                        // value stops at index 0 and goes to index 1.
                        for (int i = prefixes.size() - 1; i >= 0; i--) {
                            if (prefixes.get(i).charAt(0) <= currPrefix) {
                                position = i + 1;
                                break;
                            }
                        }

                        prefixes.add(position, entry.getKey());
                        values.add(position, value);
                    }

                }

            }

            // Row 0 repeats the exchange type once per account, so index i in both rows forms one
            // pair.
            sortedEntries = new CharSequence[2][];
            sortedEntries[0] = prefixes.toArray(new CharSequence[0]);
            sortedEntries[1] = values.toArray(new CharSequence[0]);
        }

        return sortedEntries;
    }

    public final Business getClientCategory() {
        return clientLevel;
    }

    /**
     * Type 1 selects the risk types and type 2 the option items; any other value gives null.
     */
    public final RiskOption[] getRiskTypes(int type) {
        if (type == 1) {
            return riskTypes;
        } else if (type == 2) {
            return optionItems;
        }
        return null;
    }

    public final void setRiskTypes(RiskOption[] riskTypes) {
        this.riskTypes = riskTypes;
    }

    /**
     * Maps the selected array to names in the same order. Returns null for an unknown type or an
     * unset array; every element must be non-null.
     */
    public final String[] getRiskNames(int type) {
        String[] riskNames = null;
        RiskOption[] riskTypes = null;

        if (type == 1) {
            riskTypes = this.riskTypes;
        } else if (type == 2) {
            riskTypes = this.optionItems;
        } else
            return null;

        if (riskTypes == null) {
            return null;
        }

        riskNames = new String[riskTypes.length];
        for (int i = 0; i < riskTypes.length; i++) {
            riskNames[i] = riskTypes[i].getName();
        }
        return riskNames;
    }

    /**
     * Uses only the risk types array and joins code and name with a dash: code "3" and name "N"
     * give "3-N".
     */
    public final String[] getRiskPairs() {
        if (riskTypes == null) {
            return null;
        }

        String[] riskPairs = new String[riskTypes.length];
        for (int i = 0; i < riskTypes.length; i++) {
            riskPairs[i] = riskTypes[i].getCode() + "-"
                    + riskTypes[i].getName();
        }

        return riskPairs;
    }

    /**
     * Returns null when no entries are loaded. Otherwise it returns the value of the first entry
     * under the exchange type whose account equals the argument, or "" when nothing matches.
     * Example: holderMap {1: [(A, s1)]} gives s1 for (1, A) and "" for (1, B).
     */
    public final String getHolderValue(String exchangeType, String account) {
        if (holderMap == null) {
            return null;
        }
        if (holderMap.size() <= 0) {
            return null;
        }
        List<AccountEntry> accountEntryList = holderMap.get(exchangeType);
        if (accountEntryList != null && accountEntryList.size() > 0) {
            for (int i = 0; i < accountEntryList.size(); i++) {
                AccountEntry value = accountEntryList.get(i);
                if (value != null && value.getAccount().equals(account)) {
                    return value.getValue();
                }
            }
        }
        return "";
    }

    /**
     * fund_account is also returned by getAccountId and getAccountNo and written by setAccountId.
     */
    public final String getFundAccount() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("fund_account");
    }

    public final void setFundAccount(String fund_account) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("fund_account", fund_account);
    }

    public final String getPassword() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("password");
    }

    public final void setPassword(String password) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("password", password);
    }

    public final String getBranchNo() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("branch_no");
    }

    public final void setBranchNo(String branch_no) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("branch_no", branch_no);
    }

    /**
     * op_branch_no is also returned by getOpStation.
     */
    public final String getOpBranchNo() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("op_branch_no");
    }

    public final void setOpBranchNo(String op_branch_no) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("op_branch_no", op_branch_no);
    }

    /**
     * login_date is the fallback of getLastLoginTime when neither last_login_date nor
     * last_login_time is set.
     */
    public final String getLoginDate() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("login_date");
    }

    public final void setLoginDate(String login_date) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("login_date", login_date);
    }

    public final String getAccountContent() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("account_content");
    }

    public final void setAccountContent(String account_content) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("account_content", account_content);
    }

    /**
     * client_id is also returned by getAppClientId and getCustomerNo.
     */
    public final String getClientId() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("client_id");
    }

    public final void setClientId(String client_id) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("client_id", client_id);
    }

    public final String getWebClientId() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("web_client_id");
    }

    public final void setWebClientId(String web_client_id) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("web_client_id", web_client_id);
    }

    public final void setTradeInfo(RequestPacket result) {
        tradeInfo = result;
    }

    public final void setOptionItems(RiskOption[] options) {
        optionItems = options;

    }

    /**
     * corp_risk_level is also written by setCorpCode, and corp_risklevel_name by setCorpName.
     */
    public final String getCorpRiskLevel() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("corp_risk_level");
    }

    public final void setCorpRiskLevel(String corp_risk_level) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("corp_risk_level", corp_risk_level);
    }

    public final String getCorpRisklevelName() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("corp_risklevel_name");
    }

    public final void setCorpRisklevelName(String corp_risklevel_name) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("corp_risklevel_name", corp_risklevel_name);
    }

    /**
     * A corp_valid_flag of "0" makes isRiskCheckRequired true; setCorpFlag writes the same key.
     */
    public final void setCorpValidFlag(String corp_valid_flag) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("corp_valid_flag", corp_valid_flag);
    }

    public final void setCorpEndDate(String corp_end_date) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("corp_end_date", corp_end_date);

    }

    /**
     * user_reserve_mesg is also written by setReservedInfo. The three keys that follow are also
     * written by setNetworkAddr, setMacAddr and setAddr.
     */
    public final String getUserReserveMesg() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("user_reserve_mesg");
    }

    public final void setUserReserveMesg(String user_reserve_mesg) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("user_reserve_mesg", user_reserve_mesg);
    }

    public final String getLastOpIp() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("last_op_ip");
    }

    public final void setLastOpIp(String last_op_ip) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("last_op_ip", last_op_ip);
    }

    public final String getLastMacAddr() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("last_mac_addr");
    }

    public final void setLastMacAddr(String last_mac_addr) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("last_mac_addr", last_mac_addr);
    }

    public final String getLastLoginRegion() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("last_login_region");
    }

    public final void setLastLoginRegion(String last_login_region) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("last_login_region", last_login_region);
    }

    /**
     * Reads needRefresh, whereas isNeedRefresh reads the dirty flag.
     */
    public final boolean getNeedRefresh() {
        return this.needRefresh;
    }

    public final void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * client_name is written by setAccountName and also returned by getUserName.
     */
    public final String getClientName() {
        if (attributes == null) {
            return null;
        }
        return attributes.get("client_name");
    }

    /**
     * Returns an empty string, never null, when the map or the organ_flag key is absent.
     */
    public final String getOrganFlag() {
        if (attributes == null) {
            return "";
        }
        if (attributes.get("organ_flag") == null) {
            return "";
        }
        return attributes.get("organ_flag");
    }

    public final void setOrganFlag(String organFlag) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put("organ_flag", organFlag);
    }

    /**
     * With a blank risk_test_questions preference, the answer comes from
     * StringUtils2.getDefaultValue and the cache is not touched. Otherwise the preference is
     * parsed once into the shared cache under the class lock, and the null check is repeated
     * inside the lock so that a waiting thread does not parse it again. Later changes to the
     * preference are not seen once the cache exists.
     */
    public static String getRiskTestAnswer(String questionId) {
        final String questions = WinnerApplication2.getInstance()
                .getPreferences().getString("risk_test_questions");
        if (StringUtils2.isBlank(questions)) {
            return StringUtils2.getDefaultValue(questionId);
        } else if (riskTestCache == null) {
            synchronized (AccountInfo.class) {
                if (riskTestCache == null) {
                    riskTestCache = StringUtils2.parseMap(
                            questions);
                }
            }
        }
        return riskTestCache.get(questionId);
    }

    public final AccountInfo getParent() {
        return parent;
    }

    public final void setParent(AccountInfo parent) {
        this.parent = parent;
    }

    public final RequestPacket getTradeInfo() {
        return tradeInfo;
    }

    /**
     * Returns true once for each time firstFlag is set and clears it in the same call.
     */
    public static boolean consumeFirstFlag() {
        if (AccountInfo.firstFlag) {
            AccountInfo.firstFlag = false;
            return true;
        }
        return false;
    }

    /*
     * The trade screens read the same session data under many names. The login answer fields
     * (attributes), the shareholder accounts by exchange type (agreements), the client category
     * (Business) and the lists below are reached through the accessors that follow.
     */

    /** Bank accounts bound to the fund account (bank query, function 452). */
    private RiskOption[] banks;
    /** Banks of the bank-securities transfer (function 9601). */
    private RiskOption[] transferBanks;
    /** The margin (credit) account logged in together with this one. */
    private AccountInfo marginAccount;
    /** The collateral (担保品) session of a margin login. */
    private AccountInfo guaranteeSession;
    /** Cached reply of the quote-repurchase product query. */
    private RequestPacket bjhgCodes;
    /**
     * One lock flag, read alike by isLocked, requiresPreCheck and needsSetup.
     */
    private boolean locked;

    /**
     * Creates the attribute map on first use, so the map getters below never return null;
     * attribute() only reads.
     */
    private Map<String, String> attributeMap() {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        return attributes;
    }

    private String attribute(String key) {
        return attributes == null ? null : attributes.get(key);
    }

    /** Fields of the login answer (user code, session no, rights, ...). */
    public final Map<String, String> getExtras() {
        // Returns the map as it is, possibly null, while the other map getters below create it.
        return attributes;
    }

    public final Map<String, String> getProperties() {
        return attributeMap();
    }

    public final Map<String, String> getUserInfo() {
        return attributeMap();
    }

    public final Map<String, String> getUserParams() {
        return attributeMap();
    }

    public final Map<String, String> getLoginInfo() {
        return attributeMap();
    }

    public final Map<String, String> getLoginParams() {
        return attributeMap();
    }

    public final Map<String, String> getParams() {
        return attributeMap();
    }

    public final Map<String, String> getCorpInfo() {
        return attributeMap();
    }

    /**
     * Same effect as putAttribute.
     */
    public final void setUserInfo(String key, String value) {
        putAttribute(key, value);
    }

    /** Adds the fields to the login answer fields. */
    public final void setAccountData(Map<String, String> fields) {
        // A null map is ignored, and values for existing keys are overwritten. setFields and init
        // both delegate here.
        if (fields != null) {
            attributeMap().putAll(fields);
        }
    }

    public final void setFields(Map<String, String> fields) {
        setAccountData(fields);
    }

    public final void init(Map<String, String> fields) {
        setAccountData(fields);
    }

    /**
     * The key here is the mixed-case SessionNo, unlike the lower-case keys used elsewhere.
     */
    public final String getSessionNo() {
        return attribute("SessionNo");
    }

    public final String getUserName() {
        return getClientName();
    }

    public final void setAccountName(String name) {
        putAttribute("client_name", name);
    }

    public final String getAccountId() {
        return getFundAccount();
    }

    public final String getAccountNo() {
        return getFundAccount();
    }

    public final void setAccountId(String account) {
        setFundAccount(account);
    }

    public final void setAccountState(String state) {
        putAttribute("account_state", state);
    }

    /** 登录账号类别 (input_content of the login) */
    public final void setAccountType(String accountType) {
        putAttribute("input_content", accountType);
    }

    /**
     * setAccountType and setInputContent write the same input_content key, and the two name
     * setters below both write input_content_name.
     */
    public final void setInputContent(String accountType) {
        putAttribute("input_content", accountType);
    }

    public final void setAccountTypeName(String name) {
        putAttribute("input_content_name", name);
    }

    public final void setInputContentName(String name) {
        putAttribute("input_content_name", name);
    }

    public final void setReservedInfo(String info) {
        putAttribute("user_reserve_mesg", info);
    }

    public final void setNetworkAddr(String addr) {
        putAttribute("last_op_ip", addr);
    }

    public final void setMacAddr(String addr) {
        putAttribute("last_mac_addr", addr);
    }

    public final void setAddr(String addr) {
        putAttribute("last_login_region", addr);
    }

    /** Date and time of the previous login, as the login answer gives them. */
    public final String getLastLoginTime() {
        // Example: date D and time T give "D T"; a time alone gives " T" with a leading space; a
        // date alone gives "D"; with neither, login_date is returned.
        String date = attribute("last_login_date");
        String time = attribute("last_login_time");
        if (date == null && time == null) {
            return getLoginDate();
        }
        return (date == null ? "" : date) + (time == null ? "" : " " + time);
    }

    /** The client id (客户号) of the session. */
    public final String getAppClientId() {
        return getClientId();
    }

    public final String getCustomerNo() {
        return getClientId();
    }

    /** The operating branch of the session (op_branch_no). */
    public final String getOpStation() {
        return getOpBranchNo();
    }

    /** The trade date of the session ("init_date" of the login answer, else today, yyyyMMdd). */
    public final String getCurrentDate() {
        // An empty init_date is treated as missing, and today's date is formatted with a new
        // formatter on each call.
        String date = attribute("init_date");
        if (!TextUtils.isEmpty(date)) {
            return date;
        }
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /** The current time, HHmmss. */
    public final String getCurrentTime() {
        return new SimpleDateFormat("HHmmss", Locale.CHINA).format(new Date());
    }

    public final String getRiskLevel() {
        return getClientRiskLevel();
    }

    public static String getRiskLevelName(String riskLevel) {
        return StringUtils.getRiskLevelName(riskLevel);
    }

    /** The risk evaluation has expired (corp_valid_flag "0") and must be done again. */
    public final boolean isRiskCheckRequired() {
        // Any other value, including null, means no new check is required.
        return "0".equals(attribute("corp_valid_flag"));
    }

    /** Marks the risk data stale after a new evaluation, so it is read again. */
    public final void refreshRiskInfo() {
        // Sets needRefresh, not the dirty flag that isNeedRefresh reads.
        setNeedRefresh(true);
    }

    public final Map<String, String> getRightsMap() {
        return holderRights;
    }

    // The client category: trade type 1 普通, 2 期货, 3 融资融券 (担保品), 4 股票期权.

    public final Business getBusiness() {
        // This getter and the aliases below all return the clientLevel field written by
        // setClientCategory and setBusiness.
        return clientLevel;
    }

    public final void setBusiness(Business business) {
        this.clientLevel = business;
    }

    public final Business getAccount() {
        return clientLevel;
    }

    public final Business getTradeAccount() {
        return clientLevel;
    }

    public final Business getUser() {
        return clientLevel;
    }

    public final Business getUserAccount() {
        return clientLevel;
    }

    public final Business getSession() {
        return clientLevel;
    }

    public final Business getAccountInfo() {
        return clientLevel;
    }

    private int tradeType() {
        // No category counts as type 0, which none of the checks below matches.
        return clientLevel == null ? 0 : clientLevel.getType();
    }

    /**
     * The four aliases here test type 1, while isProfessional also accepts type 6.
     */
    public final boolean isStockAccount() {
        return tradeType() == 1;
    }

    public final boolean isGeneralAccount() {
        return tradeType() == 1;
    }

    public final boolean isNormalAccount() {
        return tradeType() == 1;
    }

    public final boolean isStandardAccount() {
        return tradeType() == 1;
    }

    public final boolean isJzjAccount() {
        return tradeType() == 2;
    }

    public final boolean isFuturesAccount() {
        return tradeType() == 2;
    }

    public final boolean isDbpAccount() {
        return tradeType() == 3;
    }

    public final boolean isCreditAccount() {
        return tradeType() == 3;
    }

    public final boolean isMarginAccount() {
        return tradeType() == 3;
    }

    public final boolean isCrdAccount() {
        return tradeType() == 4;
    }

    public final boolean isOptionAccount() {
        return tradeType() == 4;
    }

    /** Multi-seat selling with the new protocol (the trade_more_seat setting). */
    public final boolean isNewProtocolEnabled() {
        // Read from preferences on every call.
        return WinnerApplication2.getInstance().getPreferences().getBoolean("trade_more_seat");
    }

    /** Queries of this session use the extended stock query (a margin session). */
    public final boolean isExtendedQuery() {
        // Same test as isCreditAccount: type 3.
        return isCreditAccount();
    }

    /**
     * Returns the session stored by setMarginAccount, or null until that is called.
     */
    public final AccountInfo getCreditAccountInfo() {
        return marginAccount;
    }

    public final void setMarginAccount(AccountInfo account) {
        this.marginAccount = account;
    }

    public final void setGuaranteeSession(AccountInfo session) {
        this.guaranteeSession = session;
    }

    // Locking after a time without use: the user must enter the password again.

    public final boolean isLocked() {
        return locked;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final boolean requiresPreCheck() {
        return locked;
    }

    public final boolean needsSetup() {
        return locked;
    }

    // Shareholder accounts by exchange type.

    /** [0] exchange types, [1] accounts, ordered by exchange type (see getSortedEntries). */
    public final CharSequence[][] getStockAccounts() {
        // All four table aliases share the getSortedEntries cache, so they return the same array
        // instance until the cache is cleared.
        return getSortedEntries();
    }

    public final CharSequence[][] getExchangeTable() {
        return getSortedEntries();
    }

    public final CharSequence[][] getMarketCodes() {
        return getSortedEntries();
    }

    public final CharSequence[][] getStockAccountTable() {
        return getSortedEntries();
    }

    /**
     * The three aliases here return the live map, null before any load. Changes made through it do
     * not reach an already cached table.
     */
    public final Map<String, List<String>> getStockAccountMap() {
        return agreements;
    }

    public final Map<String, List<String>> getAccountMap() {
        return agreements;
    }

    public final Map<String, List<String>> getHolderAccounts() {
        return agreements;
    }

    /** All shareholder accounts of the session, null when none are loaded. */
    public final List<String> getAccounts() {
        // Builds a new list on each call: exchange types come in the map's iteration order, and
        // each type's accounts in list order.
        if (agreements == null) {
            return null;
        }
        List<String> all = new ArrayList<String>();
        for (List<String> list : agreements.values()) {
            all.addAll(list);
        }
        return all;
    }

    /** The (main) shareholder account of the exchange type, null when there is none. */
    public final String getStockAccount(String exchangeType) {
        // The four aliases here all return getFirstAgreement's result.
        return getFirstAgreement(exchangeType);
    }

    public final String getAccount(String exchangeType) {
        return getFirstAgreement(exchangeType);
    }

    public final String getString(String exchangeType) {
        return getFirstAgreement(exchangeType);
    }

    public final String getValue(String exchangeType) {
        return getFirstAgreement(exchangeType);
    }

    /** Makes the account the main one of the exchange type. */
    public final void setStockAccount(String exchangeType, String account) {
        // Creates the map and list when they are missing. Removing the account first keeps it
        // listed once: [A, B] with B gives [B, A], and a new C gives [C, A, B]; only the first
        // duplicate is removed. Clearing the cache makes the next table read rebuild.
        if (agreements == null) {
            agreements = new HashMap<String, List<String>>();
        }
        List<String> list = agreements.get(exchangeType);
        if (list == null) {
            list = new ArrayList<String>(1);
            agreements.put(exchangeType, list);
        }
        list.remove(account);
        list.add(0, account);
        sortedEntries = null;
    }

    /** The seat of the account (see getHolderValue). */
    public final String getDefaultSeat(String exchangeType, String account) {
        return getHolderValue(exchangeType, account);
    }

    /**
     * These four methods delegate unchanged to the status lookups and setters above.
     */
    public final String getDelistAgreementStatus(String exchangeType, String account) {
        return getDelistStatus(exchangeType, account);
    }

    public final String getRiskAgreementStatus(String exchangeType, String account) {
        return getRiskStatus(exchangeType, account);
    }

    public final void setDelistAgreementStatus(String exchangeType, String account, String value) {
        setDelistStatus(exchangeType, account, value);
    }

    public final void setRiskAgreementStatus(String exchangeType, String account, String value) {
        setRiskStatus(exchangeType, account, value);
    }

    // Loading the accounts from the answers (see the load methods above).

    public final void setShareholderInfo(ShareholderInfoRequest response) {
        // Clearing the cache after the load makes the next table read show the new accounts, which
        // the load method alone does not do.
        loadShareholderInfo(response);
        sortedEntries = null;
    }

    /**
     * All five shareholder-answer setters here end in setShareholderInfo.
     */
    public final void setShareholders(ShareholderInfoRequest response) {
        setShareholderInfo(response);
    }

    public final void setStockAccounts(ShareholderInfoRequest response) {
        setShareholderInfo(response);
    }

    public final void loadHoldingsFromAu(ShareholderInfoRequest response) {
        setShareholderInfo(response);
    }

    public final void saveHoldings(ShareholderInfoRequest response) {
        setShareholderInfo(response);
    }

    public final void loadHoldingsFromAi(ClientSessionRequest response) {
        // Same cache clearing after a session-answer load; updateSession delegates here.
        loadClientSession(response);
        sortedEntries = null;
    }

    public final void updateSession(ClientSessionRequest response) {
        loadHoldingsFromAi(response);
    }

    public final void loadSeatPositions(SeatPositionRequest response) {
        // Same cache clearing after a seat-position load; both aliases below call this method.
        loadHoldingsFromPosition(response);
        sortedEntries = null;
    }

    public final void setSeatPosition(SeatPositionRequest response) {
        loadSeatPositions(response);
    }

    public final void handleSeatPosition(SeatPositionRequest response) {
        loadSeatPositions(response);
    }

    /** This session, where the account lists are kept. */
    public final AccountInfo getStockAccountInfo() {
        // Returns this instance itself, since the account lists are kept here.
        return this;
    }

    public final AccountInfo getHoldingManager() {
        return this;
    }

    // Banks.

    public final void setBanks(RiskOption[] banks) {
        this.banks = banks;
    }

    public final void setTransferBanks(RiskOption[] banks) {
        this.transferBanks = banks;
    }

    /**
     * The banks for a kind of query: 2 (the multi-bank screens, 1-21-7-x: the fund accounts' banks
     * of 9601, setTransferBanks/setFundBankAccounts) the transfer banks, others (the bank-securities
     * screens, 1-21-6-x: the bank accounts of 452, setBanks/setBankAccounts) the bank accounts.
     */
    public final RiskOption[] getBanks(int queryType) {
        // Any value other than 2, including the 0 passed by getBankNames(), selects the
        // bank-securities accounts.
        return queryType == 2 ? transferBanks : banks;
    }

    public final RiskOption[] getBankAccounts(int queryType) {
        return getBanks(queryType);
    }

    public final List<String> getBankNames(int queryType) {
        // Returns an empty list, never null, when the selected array is unset; every element must
        // be non-null.
        List<String> names = new ArrayList<String>();
        RiskOption[] list = getBanks(queryType);
        if (list != null) {
            for (RiskOption bank : list) {
                names.add(bank.getBankName());
            }
        }
        return names;
    }

    public final List<String> getBankNames() {
        return getBankNames(0);
    }

    // Quote repurchase products.

    public final void setStockQuery(RequestPacket products) {
        // Keeps the packet reference, which getBjhgCodes returns unchanged.
        this.bjhgCodes = products;
    }

    public final RequestPacket getBjhgCodes() {
        return bjhgCodes;
    }

    /*
     * Login-related values other screens set or read under their own names.
     */

    private Map<String, String> attributes() {
        // Same lazy creation as attributeMap.
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        return attributes;
    }

    /** Risk level code, name and valid flag of the client's risk assessment. */
    public final void setCorpCode(String code) {
        // These three methods write the same keys as setCorpRiskLevel, setCorpRisklevelName and
        // setCorpValidFlag.
        attributes().put("corp_risk_level", code);
    }

    public final void setCorpName(String name) {
        attributes().put("corp_risklevel_name", name);
    }

    public final void setCorpFlag(String flag) {
        attributes().put("corp_valid_flag", flag);
    }

    /** The trade configuration of the account's business (entrust mode etc.). */
    public final Business getTradeConfig() {
        return getClientCategory();
    }

    /** Bank accounts of the fund transfer page (stored like setTransferBanks). */
    public final void setFundBankAccounts(RiskOption[] banks) {
        // Writes the transferBanks field, so getBanks(2) returns these banks.
        setTransferBanks(banks);
    }

    /** Bank accounts of the bank-securities page. */
    public final void setBankAccounts(RiskOption[] banks) {
        // Writes the banks field, which getBanks returns for any type other than 2.
        this.banks = banks;
    }

    /**
     * Auto lock (asking for the password again after a time without use) is off for this account
     * when the setting "trade_timeinterval" is 0 or empty.
     */
    public final boolean isAutoLockDisabled() {
        // Read on each call. Because the value is trimmed, " 0 " also disables auto lock, while
        // "00" does not.
        String value = com.wellebex.winner.application.base.WinnerApplication2.getInstance().getPreferences()
                .getString("trade_timeinterval");
        return value == null || value.trim().length() == 0 || "0".equals(value.trim());
    }

    /** Saves the account as the current one of the connection (see AccountManager.saveAccount). */
    public final void saveAccount(AccountInfo account) {
        // Passes the given account, which need not be this instance, to the connection manager.
        com.wellebex.winner.application.base.WinnerApplication2.getInstance().getConnectionManager().saveAccount(account);
    }
}
