/*
 * Builds the sell tab, sharing the buy page's layout but relabelling it for selling and sending
 * direction "2". Sellable amount queries go through a SellRefreshTask, which is also given the
 * amount split, the price type and, when a holding is chosen, its seat. handleOtherResponse shows
 * the amount from function 300 or 819206 replies and falls back to "0" on errors. refreshView
 * opens the confirm dialog without a packet, and checkRiskAndSend builds and sends the actual
 * order for standard and client type 3 accounts.
 */
package com.wellebex.winner.trade.kcb;

import android.content.Context;
import android.view.View;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.net.client.packet.depository.bank.balance.EnableAmountRecord;
import com.wellebex.trade.entrust.EntrustRequest;
import com.wellebex.trade.request5.StockEntrustRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.support.MultiSeatSeller;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trade.bus.stock.AbstractTradeStockEntrustPage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;

public class KcbSellPage extends AbstractTradeStockEntrustPage {

	/**
	 * Created in the constructor and bound to this page, so its no-data callback can ask this page
	 * for stock info.
	 */
	private MultiSeatSeller refreshTask;

	public KcbSellPage(Context context,
			PageEventListener pageEventListener) {
		super(context, pageEventListener);
		refreshTask = new SellRefreshTask(this, appContext);
	}

	@Override
	protected final void onCreatePage() {
		super.onCreatePage();
		// Entrust mode "2" replaces the superclass value, and the button, direction text and
		// available label switch to selling.
		entrustMode = "2";
		setButtonStyle(1, "卖出");
		entrustDirection = "委托卖出";
		entrustView.setEnableLabel("可卖");
	}

	@Override
	protected final void initLayout() {
		inflate(getContext(), R.layout.kcb_trade_stock_buystock_page, this);
	}

	/**
	 * The first argument is the current price. For a valid product it immediately re-queries the
	 * sellable amount at that price.
	 */
	@Override
	protected final void setQuote(String curent, String range, String code,
			String account, String amount) {
		if (entrustView != null
				&& entrustView instanceof KcbTradeNormalEntrustView)
			((KcbTradeNormalEntrustView) entrustView).updatePriceHint();
		if (stock != null && StringUtils2.isValidProduct(stock.getProduct()))
			setPrice(curent);
	}

	@Override
	protected final boolean handleOtherResponse(ResponseMessage msg) {
		// Function 300 uses the first row's enable amount and resets the real used day to "--",
		// but only when rows exist and the error number is empty or "0"; any other case shows "0".
		if (300 == msg.getFunctionId()) {
			StockEntrustRequest result = new StockEntrustRequest(msg.getData());
			String error = result.getErrorNo();
			if (result.getRowCount() > 0
					&& (StringUtils2.isEmpty( (CharSequence) error) || "0"
							.equals(error))) {
				result.setRowIndex(0);
				entrustView.setAvailableAmount(result
						.getEnableAmount());
				entrustView.setRealUsedDay("--");
			} else
				entrustView.setAvailableAmount("0");
			return true;
		} else if (819206 == msg.getFunctionId()) {
			// Function 819206 checks the error code on the message rather than on the parsed
			// record.
			EnableAmountRecord result = new EnableAmountRecord(msg.getData());
			String error = msg.getErrorCode();
			if (StringUtils2.isEmpty( (CharSequence) error) || "0".equals(error))
				entrustView.setAvailableAmount(result
						.getEnableAmount());
			else
				entrustView.setAvailableAmount("0");
			return true;
		}
		// Other function ids are left to the base page.
		return false;
	}

	@Override
	protected final void refreshView() {
		if (entrustView.isInputValid()) {
			// Passes the entered amount and order type to the refresh task, then opens the confirm
			// dialog with a null packet because checkRiskAndSend builds its own.
			refreshTask.planSplit(entrustView.getAmount());
			refreshTask.setPriceType(entrustView.getOrderType());
			showConfirmDialog( (RequestPacket) null);
		}
	}

	/**
	 * Ignores the given packet and builds the sell order from the current view fields. Accounts
	 * that are neither standard nor client type 3 return without sending.
	 */
	@Override
	protected final void checkRiskAndSend(RequestPacket request) {
		AccountInfo info = WinnerApplication2.getInstance()
				.getConnectionManager().getCurrentAccount();
		EntrustRequest sendPacket = null;
		// Local handler that shadows the field; each branch sets it to the page's own uiHandler.
		ResponseHandler uiHandler = null;// 下单用的handler

		if (info.getClientCategory().isStandard()) {
			sendPacket = new EntrustRequest();
			sendPacket
					.setAccount(entrustView.getSelectedAccount());
			sendPacket.setCode(entrustView.getCode());
			sendPacket.setPrice(entrustView.getPrice());
			sendPacket.setAmount(entrustView.getAmount());
			sendPacket.setMarket(entrustView.getMarketCode());
			sendPacket.setEntrustProp("PFP");
			sendPacket.setDirection("2");
			sendPacket.setEntrustType("1");
			sendPacket.putString("market_flag", "1");
			sendPacket.putString("registe_sure_flag", "1");

			uiHandler = this.uiHandler;
		} else if (info.getClientCategory().getTypeCode() == 3) {
			sendPacket = new EntrustRequest();
			// Client type code 3 goes to subsystem 112; apart from that, the packet matches the
			// standard branch.
			sendPacket.setSubSystemNo(112);
			sendPacket
					.setAccount(entrustView.getSelectedAccount());
			sendPacket.setCode(entrustView.getCode());
			sendPacket.setPrice(entrustView.getPrice());
			sendPacket.setAmount(entrustView.getAmount());
			sendPacket.setMarket(entrustView.getMarketCode());
			sendPacket.setEntrustProp("PFP");
			sendPacket.setDirection("2");
			sendPacket.setEntrustType("1");
			sendPacket.putString("market_flag", "1");
			sendPacket.putString("registe_sure_flag", "1");

			uiHandler = this.uiHandler;
		} else
			return;
		TradeRequests.send(sendPacket, uiHandler);
	}

	/**
	 * Starts a sellable amount query for the current code, account, market and order type at the
	 * given price, with replies going to uiHandler.
	 */
	@Override
	protected final void setPrice(String price) {
		refreshTask.startSellQuery(uiHandler, entrustView,
				entrustView.getCode(),
				entrustView.getSelectedAccount(),
				entrustView.getMarketCode(),
				entrustView.getOrderType(), price);
	}

	@Override
	protected final void resetStockState(boolean active) {
		super.resetStockState(active);
		entrustView.setRealUsedDayVisible(View.GONE);
		// Clearing the seat filter keeps the next query from being limited to the previously
		// chosen holding's seat.
		refreshTask.setSeatFilter(null);
	}

	/**
	 * Re-runs the sellable query only when the price is a positive number and the code has six
	 * characters.
	 */
	@Override
	protected final void onPageDestroy() {
		String price = entrustView.getPrice();
		// A null or non-numeric price throws and returns here, and a value below 0.00001 such as
		// "0" also returns. A price of "10.5" with code "123456" sends a query.
		try {
			double temp = Float.parseFloat(price);
			if (0.00001 > temp)
				return;
		} catch (Exception e) {
			return;
		}
		if (entrustView.getCode().length() == 6
				&& entrustView.getPrice() != null) {
			setPrice(entrustView.getPrice());
		}
	}

	/**
	 * 根据指定记录填充页面
	 * 
	 * @param curPosition
	 *            记录指针
	 */
	@Override
	protected final void fillStockAndAccount(int curPosition) {
		super.fillStockAndAccount(curPosition);
		// Reads seat and enable amount from holdingQuery's current row, shows that amount and
		// restricts later sell queries to that seat.
		String seat = holdingQuery.getString("seat"); // 股东代码
		String enableVolume = holdingQuery.getString("enable_amount");// 可用
		entrustView.setAvailableAmount(enableVolume);
		refreshTask.setSeatFilter(seat);
	}
}
