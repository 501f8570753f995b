/*
 * Sell order page built on AbstractTradeStockEntrustPage. It hands configuration, split planning
 * and the sell query to a MultiSeatSeller created as a SellEntrustTask. The page fills an empty
 * price from the first positive quote. It shows the available amount from replies 819206 and 300,
 * and from 300 it may also show a used-days figure. The seat of the chosen holding filters the
 * seller, and the filter is cleared when the stock state resets.
 */
package com.wellebex.winner.trade.bus.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.net.client.packet.depository.bank.balance.EnableAmountRecord;
import com.wellebex.trade.request5.StockEntrustRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.support.MultiSeatSeller;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;

@SuppressLint("ViewConstructor")
public class TradeStockEntrustSellPage extends AbstractTradeStockEntrustPage {
	protected MultiSeatSeller seller;
	
	public TradeStockEntrustSellPage(Context context, PageEventListener l) {
		super(context, l);
		seller = new SellEntrustTask(this, getContext());
	}

	protected final String getEntrustInfo() {
		String str = super.getEntrustInfo();
		// When the seller has a pending split, a localized extra-entrust note is added on a new
		// CRLF-separated line.
		if(seller.hasPendingSplit()) str += "\r\n" + getContext().getString(R.string.trade_more_entrust);
		return str;
	}

	/**
	 * Configures the seller with the view's market code, stock code, amount, price and account,
	 * then registers a SellEntrustCallbackListener on it.
	 */
	protected void checkRiskAndSend(RequestPacket pendingRequest2) {
		seller.configure(entrustView.getMarketCode(), entrustView.getCode(), entrustView.getAmount(),
				entrustView.getPrice(), entrustView.getSelectedAccount());
		seller.setCallback(new SellEntrustCallbackListener(this));
	}

	protected void onCreatePage() {
		super.onCreatePage();
		entrustMode = "2";
		setButtonStyle(1, "卖出");
		entrustDirection = "委托卖出";
		entrustView.setEnableLabel("可卖股数");
	}

	// Fills the price field with the first positive quote price when no price has been entered yet
	protected final void setQuote(String price1, String price2, String price3, String price4, String price5) {
		// Only an empty price field is filled, so a price the user has typed is never overwritten.
		if (StringUtils.isEmpty(entrustView.getPrice())) {
			try {
				// The 1e-05 threshold treats zero quotes as missing. Example: price1 "0.00" is
				// skipped and price2 "10.52" is used.
				if (!StringUtils.isEmpty(price1) && Float.parseFloat(price1) > 1e-05) {
					entrustView.setFormattedPrice(price1);
					return;
				}
				if (!StringUtils.isEmpty(price2) && Float.parseFloat(price2) > 1e-05) {
					entrustView.setFormattedPrice(price2);
					return;
				}
				if (!StringUtils.isEmpty(price3) && Float.parseFloat(price3) > 1e-05) {
					entrustView.setFormattedPrice(price3);
					return;
				}
				if (!StringUtils.isEmpty(price4) && Float.parseFloat(price4) > 1e-05) {
					entrustView.setFormattedPrice(price4);
					return;
				}
				if (!StringUtils.isEmpty(price5) && Float.parseFloat(price5) > 1e-05) {
					entrustView.setFormattedPrice(price5);
					return;
				}
			} catch (Exception e) {
				// A non-numeric quote throws and ends the search, so later prices are not tried.
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			}
		}
	}

	protected boolean handleOtherResponse(ResponseMessage message) {
		int funId = message.getFunctionId();
		// Reply 819206 sets the available amount from an EnableAmountRecord, or to "0" when the
		// error code is neither empty nor "0".
		if (819206 == funId) {
			EnableAmountRecord refreshQuery = new EnableAmountRecord(message.getBody());
			if(StringUtils.isEmpty(message.getErrorCode()) || "0".equals(message.getErrorCode())) {
				entrustView.setAvailableAmount(refreshQuery.getEnableAmount());
			} else {
				entrustView.setAvailableAmount("0");
			}
			return true;
		}
		if (300 == funId) {
			StockEntrustRequest refreshQuery = new StockEntrustRequest(message.getBody());
			String errorNo = refreshQuery.getErrorNo();
			// This needs at least one row and an empty or "0" error number; otherwise the
			// available amount becomes "0" and used days shows "--".
			if(refreshQuery.getRowCount() > 0 && (StringUtils.isEmpty(errorNo) || "0".equals(errorNo))) {
				refreshQuery.setRowIndex(0);
				entrustView.setAvailableAmount(refreshQuery.getEnableAmount());

			/*可用天数判断*/
				if(!"1".equals(WinnerApplication2.getInstance().getPreferences().getSetting("is_show_bond_pledge_repo"))) return true;

				// Reached only when setting is_show_bond_pledge_repo is "1". Used days are shown
				// only for a loaded stock with a valid holding, an order type other than "b" and a
				// client category level of 1; otherwise the method returns with the available
				// amount already set.
				boolean showRealUserDay = stock != null && !entrustView.getOrderType().equals("b") && WinnerApplication2.getInstance().getConnectionManager().getAccountInfo().getClientCategory().getLevel() == 1 && StringUtils.isValidHolding(stock);

				if(!showRealUserDay) return true;
				String fundUsedDays = refreshQuery.getString("fund_used_days");
				if (TextUtils.isEmpty(fundUsedDays)) {
					entrustView.setRealUsedDayVisible(View.GONE);
					return true;
				}

				String stockCode = stock.getStockCode();

				int stockCodeLast3 = 0;

				if(TextUtils.isEmpty(stockCode)) {
					entrustView.setRealUsedDayVisible(View.GONE);
					return true;
				}else{
					// The last three digits of the code decide visibility. Example: code 123001
					// gives 1, so the figure is shown, while 123015 gives 15, so it is hidden.
					stockCodeLast3 = Integer.valueOf(stockCode.substring(stockCode.length() - 3 , stockCode.length()));
				}

				if (stockCodeLast3 > 14){
					entrustView.setRealUsedDayVisible(View.GONE);
					return true;
				}
				entrustView.setRealUsedDayVisible(View.VISIBLE);
				// Shown as the fund_used_days text followed by a day suffix.
				entrustView.setRealUsedDay(fundUsedDays + "天");

			} else {
				entrustView.setAvailableAmount("0");
				entrustView.setRealUsedDay("--");
			}
			return true;
		}
		return false;
	}

	protected final void onPageDestroy() {		
		String prices = entrustView.getPrice();

		try {
			// Empty, null or non-numeric text throws and returns silently, and a price below
			// 0.00001 also skips the quote request.
			float price = Float.parseFloat(prices) ;
			if (0.00001 > price) return ;
		} catch(Exception exp) {
			return ;
		}

		requestQuoteIfReady() ;
	}

	protected void requestQuoteIfReady() {
		// Requires a code of exactly 6 characters and a non-null price. The price text goes to
		// setPrice, which forwards it as the last argument of the seller's sell query.
		if(entrustView.getCode().length() == 6 && null != entrustView.getPrice()) {
			setPrice(entrustView.getPrice());
		}		
	}

	protected void refreshView() {
		// Invalid input stops here with no dialog. Otherwise the split is planned for this amount
		// before the confirm dialog, so hasPendingSplit reflects the current amount.
		if (!entrustView.isInputValid()) return;
		seller.planSplit(entrustView.getAmount());
		seller.setPriceType(entrustView.getOrderType());
		showConfirmDialog(null);
	}

	protected void setPrice(String stockCode) {
		// Every query input except the last comes from the entrust view, and replies are delivered
		// to uiHandler.
		seller.startSellQuery(uiHandler, entrustView, entrustView.getCode(), entrustView.getSelectedAccount(), entrustView.getMarketCode(), entrustView.getOrderType(), stockCode);
	}
	
	protected final void resetStockState(boolean requested) {
		super.resetStockState(requested);
		// Also hides used days and clears the seat filter, so a seat from the previous holding
		// does not carry over.
		entrustView.setRealUsedDayVisible(View.GONE);
		seller.setSeatFilter(null);
	}
	
	protected final void fillStockAndAccount(int flag) {
		super.fillStockAndAccount(flag);
		// The seat of the chosen holding row becomes the seller's seat filter.
		String seat = holdingQuery.getString("seat");
		seller.setSeatFilter(seat);
	}
	
	public boolean shouldCheckStock() { 
		// The market-order subclass overrides this to return false.
		return true; 
	}
}
