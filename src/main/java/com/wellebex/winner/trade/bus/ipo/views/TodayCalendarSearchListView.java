/*
 * Variant of the today list that installs SearchItemClickListener. It sends its query as a trade
 * RequestPacket through TradeRequests to tradeHandler instead of the parent's HTTP request.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.os.Handler;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.views.listview.RowData;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

/**
 * 新股日历 今日申购页面
 */
public class TodayCalendarSearchListView extends TodayCalendarListView {

	@Override
	protected final void setupListAdapter() {
		adapter = new TitleListAdapter(getContext());
		adapter.setOperateListener(new SearchItemClickListener(this));
		adapter.setColumns(new RowData("申购代码", null, "发行价", null, "申购日期",
				null, null, null));
		titleListView.setAdapter(adapter);
	}

	@Override
	public final void requestData() {
		// Short-circuiting keeps a null session from being dereferenced. No session gives 103,
		// account type 3 gives 112, and any other type, 1 included, gives 103.
		int optionIndex = WinnerApplication2.getInstance()
				.getConnectionManager().getCurrentSession() == null
				|| WinnerApplication2.getInstance().getConnectionManager()
						.getCurrentSession().getAccount().getAccountType() == 1
				|| WinnerApplication2.getInstance().getConnectionManager()
						.getCurrentSession().getAccount().getAccountType() != 3 ? 103
				: 112;
				RequestPacket requestPacket = new RequestPacket(
						optionIndex, 107);
				TradeRequests.sendRequest(requestPacket, tradeHandler);
	}

	protected TodayCalendarSearchListView() {
		super(null);
	}

	Handler tradeHandler;
}
