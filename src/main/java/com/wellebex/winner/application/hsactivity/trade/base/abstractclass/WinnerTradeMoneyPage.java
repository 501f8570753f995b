/*
 * Query page that shows one tab per currency. On create, a reflection-built MoneyQueryDelegate
 * supplies the request packet. Its function id is remembered so that handleResponse reacts only to
 * the matching reply. That reply is kept in moneyResponse, scanned once to add the tabs, and
 * scanned again by onTabSelected to build the list for the chosen currency.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.MoneyQueryDelegate;
import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.BusinessMenuItem;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ViewFactory;

public class WinnerTradeMoneyPage extends AbstractTradeTabListActivity {
	private MoneyQueryDelegate moneyDelegate;
	/**
	 * Function id of the sent request; stays -1 when no packet was sent.
	 */
	private int pendingRequestId = -1;
	private MultiRecordResponse moneyResponse;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		RequestPacket localPacket1 = null;
		// Nothing is sent when createHandler produced no delegate or the delegate returns no
		// packet.
		if (moneyDelegate != null) {
			localPacket1 = moneyDelegate.onCreatePacket();
		}
		if (localPacket1 != null) {
			pendingRequestId = localPacket1.getFunctionId();
			TradeRequests.sendRequest(localPacket1, responseHandler, true);
		}
	}

	@Override
	protected final void createHandler() {
		// The delegate is built only when the business class implements MoneyQueryDelegate with a
		// public AbstractTradePage constructor; failures are printed and leave it null.
		ActivityStruct localActivityStruct = getActivityStruct();
		if ((localActivityStruct instanceof BusinessMenuItem)) {
			Class<MoneyQueryDelegate> delegateClass = MoneyQueryDelegate.class;
			Class localObject = ((BusinessMenuItem) localActivityStruct).getBusinessClass();
			if ((delegateClass.isAssignableFrom(localObject))) {
				try {
					moneyDelegate = ((MoneyQueryDelegate) localObject.getConstructor(AbstractTradePage.class)
							.newInstance(this));
				} catch (Exception localException) {
					localException.printStackTrace();
				}
			}
		}
	}

	@Override
	protected final void handleResponse(ResponseMessage responseMessage) {
		int i = responseMessage.getFunctionId();
		if (i == pendingRequestId) {
			moneyResponse = new MultiRecordResponse(responseMessage.getData());
			// The cursor is rewound before scanning; onTabSelected rewinds again because this loop
			// leaves it past the last row.
			moneyResponse.rewind();
			boolean hasDefaultTab = false;
			while (moneyResponse.nextRow()) {
				String str2 = moneyResponse.getString("money_type");
				// 仅一条记录且币种为空时按币种0处理
				if (("".equals(str2)) && (moneyResponse.getRowCount() == 1)) {
					str2 = "0";
				}
				// Currency "0" is shown straight away as the initial tab content; it gets one tab.
				if ("0".equals(str2)) {
					if (hasDefaultTab) {
						continue;
					}
					hasDefaultTab = true;
				}
				// Currencies other than "0" get a tab for every row in which they appear.
				addTab(str2, str2);
			}
			if (hasDefaultTab) {
				onTabSelected("0");
			}
			refreshTabs();
		}
	}

	@Override
	protected final void onTabSelected(Object paramObject) {
		if (paramObject == null) {
			return;
		}

		String str = null;
		// Rescans every row, because the tab object only carries the currency string.
		moneyResponse.rewind();
		while (moneyResponse.nextRow()) {
			str = moneyResponse.getString("money_type");
			if (("".equals(str)) && (moneyResponse.getRowCount() == 1)) {
				str = "0";
			}
			if (paramObject.equals(str)) {
				// Each matching row rebuilds the adapter from the whole response, so the last
				// match is the one left in place.
				setListAdapter(ViewFactory.buildViewsFromList(getApplicationContext(), moneyResponse));
			}
		}
	}
}
