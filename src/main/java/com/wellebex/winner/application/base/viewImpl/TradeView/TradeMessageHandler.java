/*
 * Handles server replies for the new trade home page, reaching NewTradeHomeView through the owning
 * NewStockHelper. A 2306 reply carries a time in seconds; if it falls before 15:00 that day in
 * GMT+8, the view checks for a new-stock purchase. A 107 reply's rows become IpoPurchaseItem
 * objects cached under new_stock_items, and then the visible fragment is refreshed. Other function
 * ids are ignored.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.a.c.a.a.k.reply.LastPriceQuery;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

final class TradeMessageHandler extends ResponseHandler {

	final NewStockHelper owner;

	TradeMessageHandler(NewStockHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		ResponseMessage result = (ResponseMessage) msg.obj;
		if (result.getFunctionId() == 2306) {
			// 获取交易时间
			NewStockHelper helper = owner;
			StockMinuteHistoryReport packet = new StockMinuteHistoryReport(result.getData());
			// Converts seconds to milliseconds: 86,400 becomes 86,400,000.
			long tradetime = packet.getValue() * 1000L;
			// TimeZone.setDefault changes the default zone for the whole process, not only for
			// this calculation.
			TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
			Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
			calendar.setTime(new Date(tradetime));
			// The clone keeps the reply's date and is moved to 15:00:00, so 14:59:59 passes the
			// check while 15:00:00 or later does not.
			Calendar c2 = (Calendar) calendar.clone();
			c2.set(Calendar.HOUR_OF_DAY, 15);
			c2.set(Calendar.MINUTE, 0);
			c2.set(Calendar.SECOND, 0);
			if (calendar.before(c2)) {
				helper.view.checkNewStockPurchase();
		    }
		} else if (result.getFunctionId() == 107) {
			// 新股申购
			NewStockHelper helper = owner;
			LastPriceQuery packet = new LastPriceQuery(result.getData());
			List<IpoPurchaseItem> items = new ArrayList<IpoPurchaseItem>();
			for (int i = 0; i < packet.getRowCount(); i++) {
				packet.setRowIndex(i);
				IpoPurchaseItem item = new IpoPurchaseItem();
				item.setName(packet.getString("stock_name"));
				item.setCode(packet.getString("stock_code"));
				String nowPrice = packet.getString("last_price");
				// If formatting the price throws, the item keeps -- as its price.
				String priceStr = "--";
				try {
					priceStr = StringUtils.formatDecimal(nowPrice, 2);
				} catch (Exception e) {
				}
				item.setMarket(packet.getString("high_amount"));
				item.setPrice(priceStr);
				item.setLimit(packet.getString("exchange_type"));
				items.add(item);
			}
			// An empty reply leaves any earlier cached list in place and does not refresh the
			// view.
			if (items.size() > 0) {
				WinnerApplication2.getInstance().getServiceManager().getCache()
						.put("new_stock_items", items);
				helper.view.refreshCurrentFragment();
			}
		}
	}

	@Override
	public final void onComplete() {
	}
}
