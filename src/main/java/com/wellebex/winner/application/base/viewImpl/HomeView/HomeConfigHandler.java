/*
 * Handles every reply posted to HomeConfigView's handler on the main thread, first hiding the
 * activity's loading indicator. Message 825 ends a pull-to-refresh. Function 2306 carries a server
 * time. If that time is on a new day of the year and not after 15:00, a new-stock list is
 * requested through the same handler. Function 107 is that list: non-empty results are cached, and
 * the stored request time is updated from the server time saved by the 2306 reply. Any other reply
 * is passed to every home component.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.a.c.a.a.k.reply.LastPriceQuery;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.home.components.BaseComponent;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.newstock.view.HitDialog;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 处理返回的信息
 */
@SuppressLint("HandlerLeak")
final class HomeConfigHandler extends Handler {
	/**
	 * The page whose fields this handler reads and writes: scrollView, components, newStockTime
	 * and its own handler.
	 */
	final HomeConfigView configView;
	HomeConfigHandler(HomeConfigView homeConfigView) {
		configView = homeConfigView;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Failures are swallowed, so a context that is not an HsMainActivity, or one with nothing
		// showing, does not stop the message from being handled.
		try{
			((HsMainActivity) configView.context).dismissLoading();
		}catch(Exception e){}
		// 下拉刷新完成
		if (msg.what == 825) {
			// Message 825 carries no ResponseMessage, so it must return before msg.obj is cast
			// below.
			configView.scrollView.onRefreshComplete();
			return;
		}

		// Every other message is assumed to hold a ResponseMessage, and a null obj or another type
		// fails here.
		ResponseMessage viewModel = (ResponseMessage) msg.obj;
		if (viewModel.getFunctionId() == 107) {
			LastPriceQuery packet = new LastPriceQuery(viewModel.getData());
			final ArrayList<IpoPurchaseItem> items = new ArrayList<IpoPurchaseItem>();
			for (int i = 0; i < packet.getRowCount(); i++) {
				packet.setRowIndex(i);
				IpoPurchaseItem item = new IpoPurchaseItem();
				item.setName(packet.getString("stock_name"));
				item.setCode(packet.getString("stock_code"));
				String lastPrice = packet
						.getString("last_price");
				String price = "--";
				try {
					// A last price that cannot be formatted leaves "--"; otherwise it is shown
					// with two decimals.
					price = StringUtils.formatDecimal(lastPrice, 2);
				} catch (Exception e) {
				}
				item.setMarket(packet
						.getString("high_amount"));
				item.setPrice(price);
				item.setLimit(packet
						.getString("exchange_type"));

				items.add(item);
			}
			// With no rows, nothing is stored, so the stored request time stays old and the next
			// 2306 reply on that day can ask again.
			if (items.size() > 0) {
				WinnerApplication2
						.getInstance()
						.getSettingsStore()
						.put("request_new_stock_macs_time",
								String.valueOf(configView.newStockTime));
				WinnerApplication2
						.getInstance()
						.getServiceManager()
						.getCache()
						.put("new_stock_items", items);
				// The static flag on HomeConfigView decides whether a HitDialog pops up when the
				// list arrives.
				if (HomeConfigView.showHitDialog) {
					HitDialog hitDialog = new HitDialog(configView.context);
					hitDialog.show();
				}
			}

		} else if (viewModel.getFunctionId() == 2306) {
			StockMinuteHistoryReport packet = new StockMinuteHistoryReport(
					viewModel.getData());
			// The server value is in seconds: 1700000000 becomes 1700000000000 ms.
			long time = packet.getValue() * 1000L;
			TimeZone timezone = TimeZone.getTimeZone("GMT+8");
			// This changes the default time zone for the whole process, not just this calculation.
			TimeZone.setDefault(timezone);
			Date date = new Date(time);
			configView.newStockTime = time;
			Calendar calDate = Calendar.getInstance(TimeZone
					.getTimeZone("GMT+8"));
			calDate.setTime(date);

			// A copy of the server date set to 15:00:00 on the same day, used as the cutoff.
			Calendar calrequest = (Calendar) calDate.clone();
			calrequest.set(Calendar.HOUR_OF_DAY, 15);
			calrequest.set(Calendar.MINUTE, 0);
			calrequest.set(Calendar.SECOND, 0);

			String oldTime = WinnerApplication2
					.getInstance().getSettingsStore()
					.getString("request_new_stock_macs_time");
			Calendar oldcalDate = Calendar.getInstance();
			// The stored value is read as epoch milliseconds, and the calendar uses the default
			// zone set above.
			oldcalDate.setTimeInMillis(Long.parseLong(oldTime));
			// The flag is cleared on every 2306 reply and set again only when a new list is
			// requested.
			HitDialog.showEnabled = false;

			// Only a change in day of year counts. Server time 16:00 on a new day just stores the
			// time and skips the request. Server time 10:30 on a new day requests the list and
			// enables the dialog.
			if (calDate.get(Calendar.DAY_OF_YEAR) != oldcalDate
					.get(Calendar.DAY_OF_YEAR)) {
				if (calDate.after(calrequest)) {
					WinnerApplication2
							.getInstance()
							.getSettingsStore()
							.put("request_new_stock_macs_time",
									String.valueOf(time));
				} else if (calDate.get(Calendar.DAY_OF_YEAR) != oldcalDate
						.get(Calendar.DAY_OF_YEAR)) {
					TradeRequests.requestNewStockList(configView.handler);
					HitDialog.showEnabled = true;
				}
			}
		}

		else {
			// Components get replies in the order they were created, and each one is assumed to
			// ignore replies it did not ask for.
			for (BaseComponent component : configView.components) {
				component.onReceive(viewModel);
			}
		}
	}
}
