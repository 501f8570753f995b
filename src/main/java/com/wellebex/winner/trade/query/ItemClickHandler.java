/*
 * Turns a tap on a query menu row into navigation. The tapped TradeResult's key picks analytics
 * events and extra flags. Its name, url and key then go into an Intent, which ActivityJumper
 * routes by key. The row is looked up in the owning page's items list by position, so that list
 * must stay in the same order as the adapter's rows.
 */
package com.wellebex.winner.trade.query;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trade.model.TradeResult;
import com.tendcloud.tenddata.TCAgent;

final class ItemClickHandler implements AdapterView.OnItemClickListener {

	final TradeQueryListPage page;

	ItemClickHandler(TradeQueryListPage page) {
		this.page = page;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes page.items directly, so the adapter must show exactly that list.
		TradeResult item = this.page.items.get(position);
		
		String key = item.getKey();
		Intent intent = new Intent();

		// Events are sent only when the stored preference equals "1". Each listed key maps to one
		// of two event ids with its own label, and other keys send nothing.
		if (WinnerApplication.getInstance()
				.getPreferences().getValue("talkigdata_enable").equals("1")) {
			if (key.equals("1-21-4-9")) {
				TCAgent.onEvent(page.getContext(), "200033","当日委托");
			} else if (key.equals("1-21-4-10")) {
				TCAgent.onEvent(page.getContext(), "200033","当日成交");
			} else if (key.equals("1-21-4-8")) {
				TCAgent.onEvent(page.getContext(), "200033","资金流水查询");
			} else if (key.equals("1-21-4-11")) {
				TCAgent.onEvent(page.getContext(), "200033","历史委托");
			} else if (key.equals("1-21-4-12")) {
				TCAgent.onEvent(page.getContext(), "200033","历史成交");
			} else if (key.equals("1-21-4-3")) {
				TCAgent.onEvent(page.getContext(), "200034","市价买入");
			} else if (key.equals("1-21-4-4")) {
				TCAgent.onEvent(page.getContext(), "200034","市价卖出");
			}
		}

		if ("1-21-9-5-4".equals(key)) {
			intent.putExtra("query_flag", "query_type");
		}
		// Both flags are always put and are true only for their one matching key, so the target
		// sees false rather than a missing extra.
		intent.putExtra("rzwlj", "1-21-9-2-9".equals(key));
		intent.putExtra("rqwlj", "1-21-9-3-10".equals(key));
		
		if (key.equals("1-21-4-17")) {
			intent.putExtra("PurchaseRedeemFlag", true);
		} else if (key.equals("1-21-4-18")) {
			intent.putExtra("PurchaseRedeemFlag", false);
		} else if (key.equals("1-21-4-17-1")) {
			intent.putExtra("RengouFlag", true);
		}

		// The url extra is added only when the item has a non-empty url.
		if (item.getUrl() != null && !item.getUrl().equals("")) {
			intent.putExtra("url", item.getUrl());
		}

		intent.putExtra("name", item.getName());
		intent.putExtra("title", item.getName());
		intent.putExtra("next_activity_id", key);
		ActivityJumper.navigate(this.page.getContext(), key, intent);
	}
}
