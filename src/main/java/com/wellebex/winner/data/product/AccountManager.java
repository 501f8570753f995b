/*
 * Holds the trading businesses built from configuration and a history of logged-in accounts with
 * one current account. buildAccounts creates a Business for each trade kind the configuration
 * enables (types 1 to 4) and, for the first one not marked as central trade, sends a single
 * parameter query; AccountHandler turns the reply into pendingParams and calls applyParams.
 * applyParams gives businesses that are not enabled the queried table and enabled ones a
 * one-column table built from centralTradeName and requestId. The history list is kept newest
 * first: addAccount inserts at index 0, setCurrent moves the chosen account to the front and
 * removeCurrent falls back to the head. Most remaining public methods are aliases that return
 * current or one of the two lists.
 */
package com.wellebex.winner.data.product;

import android.os.Handler;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.manager.ActivityStack;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.AccountOption;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.RequestSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 集中交易功能实现
 * </p>
 */
public final class AccountManager {
	public AccountManager(ConfigManager config) {
		this.config = config;
		accounts = new ArrayList<AccountInfo>();
		accountList = new ArrayList<Business>();
	}

	private AccountInfo current;// 当前
	private List<AccountInfo> accounts;// 历史
	/**
	 * buildAccounts replaces this list with a new one, so a list obtained earlier from
	 * getAccountList no longer reflects later rebuilds.
	 */
	private List<Business> accountList;// 业务

	private ConfigManager config;
	/**
	 * AccountHandler calls super(), which binds it to the Looper of the thread constructing this
	 * manager, so replies are handled on that thread.
	 */
	public Handler handler = new AccountHandler(this);

	public List<Business> getAccountList() {
		return accountList;
	}

	/**
	 * 功能描述：寻找融资融券业务对象
	 * 
	 * @return
	 */
	public Business getMainAccount() {
		// Returns the first business of type 3, which only the branch keyed on function id 1-21-9
		// creates; null when there is none.
		if (accountList != null && accountList.size() > 0) {
			int size = accountList.size();
			for (int i = 0; i < size; i++) {
				Business b = accountList.get(i);
				if (b.getType() == 3)
					return b;
			}
		}
		return null;
	}

	/**
	 * 功能描述：取出登陆框所需要的股东账户类型
	 * 
	 * @param params
	 * @return
	 */
	private static ArrayList<AccountOption> parseAccounts(String params) {
		// "a:b:c,d:e" gives two options, the second with a null third field; entries with one part
		// or more than three parts are skipped, while null or blank input gives null rather than
		// an empty list.
		if (params == null) {
			return null;
		}
		params = params.trim();
		if (params.length() == 0) {
			return null;
		}
		ArrayList<AccountOption> ret = null;
		String[] pair = params.split(",");
		AccountOption option = null;
		String[] e;
		ret = new ArrayList<AccountOption>();
		for (int i = 0; i < pair.length; i++) {
			e = pair[i].split(":");
			if (e.length == 3) {
				option = new AccountOption(e[0], e[1], e[2]);
			} else if (e.length == 2) {
				option = new AccountOption(e[0], e[1], null);
			} else {
				option = null;
			}
			if (option != null) {
				ret.add(option);
				option = null;
			}
		}
		return ret;
	}

	/**
	 * 功能描述：将"名称:编号[:附加]"以逗号分隔的列表解析为三行的表
	 * 
	 * @param params
	 * @return
	 */
	static String[][] parseParams(String params) {
		// Row 0 holds names, row 1 ids and row 2 optional extras, one column per comma-separated
		// entry; "X:1,Y:2:z" gives {{X,Y},{1,2},{null,z}}, and null input gives null. Unlike
		// parseAccounts, nothing is trimmed here.
		String[][] ret = null;
		if (params == null) {
			return ret;
		}
		String[] pair = params.split(",");
		ret = new String[3][pair.length];
		int index = 0;
		for (String str : pair) {
			String[] e = str.split(":");
			ret[0][index] = e[0];
			ret[1][index] = e[1];
			if (e.length > 2)
				ret[2][index] = e[2];
			index++;
		}
		return ret;
	}

	/**
	 * Written by AccountHandler when the query reply arrives; null until then.
	 */
	String[][] pendingParams;

	/**
	 * 功能描述： 应用用户参数
	 */
	final void applyParams() {
		// Because this runs both at the end of buildAccounts and on each reply, the table is
		// applied whichever happens first; until a reply arrives, businesses that are not enabled
		// keep whatever table they have.
		for (int i = 0; i < accountList.size(); i++) {
			Business ab = accountList.get(i);
			if (!ab.isEnabled()) {
				if (pendingParams != null)
					ab.setTable(pendingParams);
			} else {
				// With the default requestId 1001, the id row holds the single value "1001".
				ab.setTable(parseParams(centralTradeName + ":" + requestId));
			}
		}
	}

	public static int requestId = 1001;
	public static String centralTradeName = "\u96c6\u4e2d\u4ea4\u6613";

	public static boolean flag = false;
	public static String tradeTag;

	/**
	 * 功能描述：在集中交易 或者混合模式下，增加业务功能
	 */
	public void buildAccounts() {
		// Each of the four blocks reads its own configuration keys; the type 4 block reuses the
		// secu entrust way, centertrade and logininput keys and has only its own safety key.
		accountList = new ArrayList<Business>();
		Business business = null;
		String entry_way = null;
		String safety_name = null;
		boolean centerTrade = false;
		String login_parameter = null;
		if (WinnerApplication2.getInstance().getFileManager().isStockOrTrade()) {
			business = new Business();
			entry_way = config.getValue("entrust_way_secu");
			safety_name = config.getValue("trade_secu_safety");
			centerTrade = config.getBoolean("trade_secu_centertrade");
			business.setEnabled(centerTrade);
			// The query kind follows the block that triggers it ("stock", "futures", "margin" or
			// "stock" again), and requested lets only the first such block send one.
			if (!centerTrade && !requested) {
				requested = true;
				RequestSender.sendQuery("stock", handler);
			}
			login_parameter = config.getValue("trade_secu_logininput");
			business.setCode("\u666e\u901a\u4ea4\u6613");
			business.setDescription(safety_name);
			if (entry_way != null)
				business.setName(entry_way);
			business.setEntries(parseAccounts(login_parameter));
			business.setType(1);
			accountList.add(business);
		}
		if (WinnerApplication2.getInstance().getFileManager().isFuture()) {
			business = new Business();
			entry_way = config.getValue("entrust_way_futs");
			safety_name = config.getValue("trade_futs_safety");
			centerTrade = config.getBoolean("trade_futs_centertrade");
			business.setEnabled(centerTrade);
			if (!centerTrade && !requested) {
				requested = true;
				RequestSender.sendQuery("futures", handler);
			}
			login_parameter = config.getValue("trade_futs_logininput");
			business.setCode("\u671f\u8d27");
			business.setDescription(safety_name);
			if (entry_way != null)
				business.setName(entry_way);
			business.setEntries(parseAccounts(login_parameter));
			business.setType(2);
			accountList.add(business);
		}
		// May be null, in which case neither the type 3 nor the type 4 business is built.
		HashMap<String, String> map = WinnerApplication2.getInstance().getFileManager().getAddedFunctions();
		if (map != null && map.containsKey("1-21-9")) {
			business = new Business();
			entry_way = config.getValue("entrust_way_margin");
			safety_name = config.getValue("trade_margin_safety");
			centerTrade = config.getBoolean("trade_margin_centertrade");
			business.setEnabled(centerTrade);
			if (!centerTrade && !requested) {
				requested = true;
				RequestSender.sendQuery("margin", handler);
			}
			login_parameter = config.getValue("trade_margin_logininput");
			business.setCode("\u878d\u8d44\u878d\u5238");
			business.setDescription(safety_name);
			if (entry_way != null)
				business.setName(entry_way);
			business.setEntries(parseAccounts(login_parameter));
			business.setType(3);
			accountList.add(business);
		}
		
		//期权的集中交易
		if(map != null && map.containsKey("1-21-24")){
			business = new Business();
			entry_way =config.getValue("entrust_way_secu");
			safety_name = config.getValue("trade_option_safety");
			centerTrade = config.getBoolean("trade_secu_centertrade");
			business.setEnabled(centerTrade);
			if (!centerTrade && !requested) {
				requested = true;
				RequestSender.sendQuery("stock", handler);
			}
			login_parameter = config.getValue("trade_secu_logininput");
			business.setCode("\u80a1\u7968\u671f\u6743");
			business.setDescription(safety_name);
			if (entry_way != null)
				business.setName(entry_way);
			business.setEntries(parseAccounts(login_parameter));
			business.setType(4);
			accountList.add(business);
		}
		// 处理一下它的请求
		applyParams();
	}

	public AccountInfo getCurrent() {
		return current;
	}

	/**
	 * 功能描述：设置当前账户，并将其移到历史记录首位
	 * 
	 * @param info
	 */
	public void setCurrent(AccountInfo info) {
		// Only an account already in the history is moved: [A,B,C] with C gives [C,A,B]. An
		// account not in the history becomes current without being added, and null clears current.
		if (info != null && accounts.contains(info)) {
			if (accounts.indexOf(info) != 0) {
				accounts.remove(info);
				accounts.add(0, info);
			}
		}
		current = info;
	}

	/**
	 * 功能描述：
	 * 
	 * @return 返回已经登陆过的专业账号
	 */
	public AccountInfo findOnlineAccount() {
		// As the history is newest first, this finds the most recently used professional account.
		for (int i = 0; i < accounts.size(); i++) {
			if (accounts.get(i).isProfessional())
				return accounts.get(i);
		}
		return null;
	}

	/**
	 * 功能描述：
	 * 
	 * @return 获得已经登陆过的基金账号
	 */
	public AccountInfo findFundAccount() {
		// Like findOnlineAccount, returns the most recent match because the history is newest
		// first.
		for (int i = 0; i < accounts.size(); i++) {
			if (accounts.get(i).isCategoryThree())
				return accounts.get(i);
		}
		return null;
	}

	public List<AccountInfo> getAccounts() {
		return accounts;
	}

	public void addAccount(AccountInfo info) {
		if (accounts != null && info != null) {
			int index = -1;
			if (accounts != null && info != null) {
				for (int i = 0; i < accounts.size(); i++) {
					AccountInfo ai = accounts.get(i);
					// Two entries count as the same when user id and client category code match
					// and either the fund account or the account content matches.
					if ((ai.getFundAccount().equals(info.getFundAccount()) || ai
							.getAccountContent().equals(info.getAccountContent()))
							&& ai.getClientCategory().getCode()
									.equals(info.getClientCategory().getCode())
							&& ai.getUserId().equals(info.getUserId())) {
						index = i;
						break;
					}
				}
			}
			// On a match, info is not inserted; setCurrent then moves an entry to the front only
			// if AccountInfo.equals finds info in the list.
			if (index == -1) {
				accounts.add(0, info);
			}

			// 直接设置当前用户
			setCurrent(info);
		}
	}

	public synchronized Boolean hasCurrentAccount() {
		return current == null ? false : true;
	}

	public void removeCurrent() {
		if (accounts != null) {
			// With current already null, the list is unchanged here and its head becomes current.
			accounts.remove(current);
			current = null;
			if (accounts.size() != 0) {
				// The list is newest first, so the first element is the most recent remaining account.
				// Removing the only account resets the connection.
				current = accounts.get(0);
			} else {
				ConnectionManager.resetConnection();
			}
		}
	}

	public void dropCurrent() {
		removeCurrent();
	}

	public void clearAccounts() {
		// Acts only when the history is non-empty; otherwise current is left as it is and trade
		// activities stay open.
		if (accounts != null && accounts.size() > 0) {
			accounts.clear();
			current = null;
			ActivityStack.getInstance().finishTradeActivities();
		}
	}

	public void refreshCurrent() {
		if (accounts != null && current != null) {
			current.setNeedRefresh(true);
		}
	}

	/**
	 * Set on the first query and never reset in this class, so each AccountManager sends at most
	 * one parameter query even across repeated buildAccounts calls.
	 */
	private boolean requested;

	/*
	 * The screens reach the logged-in account (the current trade session) under several names;
	 * they all return the current AccountInfo, null when nobody is logged in.
	 */

	public AccountInfo getCurrentAccount() {
		return current;
	}

	public AccountInfo getCurrentSession() {
		return current;
	}

	public AccountInfo getSession() {
		return current;
	}

	public AccountInfo getAccountInfo() {
		return current;
	}

	public AccountInfo getAccount() {
		return current;
	}

	public AccountInfo getSessionInfo() {
		return current;
	}

	public AccountInfo getCurrentUser() {
		return current;
	}

	public AccountInfo getUserInfo() {
		return current;
	}

	public AccountInfo getTradeSession() {
		return current;
	}

	public AccountInfo getAccountManager() {
		return current;
	}

	public AccountInfo getSessionStore() {
		return current;
	}

	public AccountInfo getRiskOptionHolder() {
		return current;
	}

	public AccountInfo getCurrentConnection() {
		return current;
	}

	public AccountInfo getConfig() {
		return current;
	}

	public AccountInfo initBackupChannel() {
		return current;
	}

	/**
	 * Returns the current account (non-null means a session was open).
	 */
	public AccountInfo disconnect() {
		return current;
	}

	public void setCurrentAccount(AccountInfo info) {
		setCurrent(info);
	}

	/**
	 * 功能描述：登录成功的账户加入历史并设为当前账户
	 */
	public void setAccount(AccountInfo info) {
		addAccount(info);
	}

	public void saveAccount(AccountInfo info) {
		addAccount(info);
	}

	public synchronized boolean isLoggedIn() {
		return current != null;
	}

	public synchronized boolean isConnected() {
		return current != null;
	}

	public synchronized boolean hasCurrentSession() {
		return current != null;
	}

	public List<AccountInfo> getLoggedInAccounts() {
		return accounts;
	}

	/**
	 * 功能描述：交易类型（业务）列表
	 */
	public List<Business> getBusinessList() {
		return accountList;
	}

	public List<Business> getTradeTypes() {
		return accountList;
	}

	public List<Business> getClientCategories() {
		return accountList;
	}

	/**
	 * 功能描述：当前登录的账户（会话）
	 */
	public AccountInfo getToken() {
		return current;
	}

	/**
	 * 功能描述：服务器拒绝了令牌，丢弃当前账户的令牌
	 */
	public void clearToken() {
		// Does nothing when no account is current.
		if (current != null) {
			current.setToken(null);
		}
	}

	/**
	 * 功能描述：退出当前账户
	 */
	public void logout() {
		removeCurrent();
	}

	/**
	 * 功能描述：退出全部账户（关闭交易）
	 */
	public void close() {
		clearAccounts();
	}

	public void release() {
		clearAccounts();
	}

	/**
	 * 功能描述：按配置建立交易业务（启动时）
	 */
	public void connect() {
		buildAccounts();
	}

	/**
	 * 功能描述：配置更新后重建交易业务
	 */
	public void refresh() {
		// Rebuilds the businesses but does not send another query, because requested stays true.
		buildAccounts();
	}

	/**
	 * 功能描述：长时间没有操作，当前账户加锁，需重新输入密码解锁
	 */
	public void onLockTimeout() {
		// Without a current account, nothing is locked.
		if (current != null) {
			current.setLocked(true);
		}
	}

	/** The account of the current connection (same as getCurrentAccount). */
	public AccountInfo getConnection() {
		return getCurrentAccount();
	}
}
