package com.wellebex.winner.userinfo.account;

import android.widget.ListView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SessionItem;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 账户管理: the trade accounts that have logged in on this device, from the login history
 * ("account_his_list" in the preference store, entries "account,category,account type" joined by
 * "|"). Accounts are grouped by category (stock, futures, margin, option) with a blank row between
 * groups; a repeated account appears once.
 */
public class UserInfoAccountManagerActivity extends UserInfoAbstractActivity {

	private ListView accountList;

	@Override
	protected void initLayout() {
		setContentView(R.layout.userinfo_account_manager_layout);
		accountList = (ListView) findViewById(R.id.account_list);
	}

	@Override
	protected void bindViews() {
		super.bindViews();
		if (titleTextView != null) {
			titleTextView.setText("账户管理");
		}
	}

	@Override
	protected void initData() {
		LinkedHashMap<String, List<SessionItem>> groups = new LinkedHashMap<String, List<SessionItem>>();
		ArrayList<String> seen = new ArrayList<String>();
		String history = DatabaseStore.getInstance(this).getString("account_his_list");
		if (!StringUtils.isEmpty((CharSequence) history)) {
			for (String entry : history.split("\\|")) {
				String[] fields = entry.split(",");
				if (fields.length < 2 || seen.contains(fields[0] + "," + fields[1])) {
					continue;
				}
				seen.add(fields[0] + "," + fields[1]);
				SessionItem item = new SessionItem(fields[0], fields[1], categoryName(fields[1]), false);
				if (fields.length > 2) {
					item.setAccountType(fields[2]);
				}
				List<SessionItem> group = groups.get(fields[1]);
				if (group == null) {
					group = new ArrayList<SessionItem>();
					groups.put(fields[1], group);
				}
				group.add(item);
			}
		}
		List<SessionItem> items = new ArrayList<SessionItem>();
		for (List<SessionItem> group : groups.values()) {
			if (!items.isEmpty()) {
				// A spacer row: neither a name nor an account.
				items.add(new SessionItem(null, null, null, false));
			}
			items.addAll(group);
		}
		accountList.setAdapter(new AccountListAdapter(this, this, items));
	}

	@Override
	protected void initListeners() {
	}

	/**
	 * The client category codes of the trade login: 1 stock, 2 futures, 3 margin, 4 option.
	 */
	private static String categoryName(String category) {
		if ("1".equals(category)) {
			return "普通账户";
		} else if ("2".equals(category)) {
			return "期货账户";
		} else if ("3".equals(category)) {
			return "信用账户";
		} else if ("4".equals(category)) {
			return "期权账户";
		}
		return "交易账户";
	}
}
