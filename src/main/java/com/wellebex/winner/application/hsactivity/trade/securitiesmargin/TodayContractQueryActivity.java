/*
 * A list of today's contracts. Each refresh sends a MultiRecordResponse query with the begin and
 * end date both set to the current day, formatted as year, month and day digits in the GMT+8 zone.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 
 * 当日合约查询
 *
 */
public class TodayContractQueryActivity extends TradeAbstractListActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		currentIndex = 28501;
		setContentView(R.layout.trade_stocklist_activity);
		this.title = "1-21-9-5-14";
		super.onWellebexCreate(savedInstanceState);
	}
	
	@Override
	protected final boolean refreshList() {
		showProgressDialog();
		MultiRecordResponse querier = new MultiRecordResponse(112, 28501);
		querier.putString("query_type", "");
		// Both dates come from the current time, so the range covers one day. A call made right at
		// midnight could read two different days.
		querier.putString("begin_date", formatDate(System.currentTimeMillis()));
		querier.putString("end_date", formatDate(System.currentTimeMillis()));
		TradeRequests.sendQuery(querier, requestCallback, true);
		return true;
	}
	
	private static String formatDate(long date) {
		// The zone is fixed to GMT+8, so the day boundary does not follow the device's own time
		// zone.
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		cal.setTime(new Date(date));
		// Calendar.MONTH counts from zero, so one is added. Month 3 and day 15 then give "03" and
		// "15" after the four-digit year, and month 11 and day 7 give "11" and "07".
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		return cal.get(Calendar.YEAR) + (month > 9 ? Integer.toString(month) : "0" + month)
		                              + (day > 9 ? Integer.toString(day) : "0" + day);
	}
}
