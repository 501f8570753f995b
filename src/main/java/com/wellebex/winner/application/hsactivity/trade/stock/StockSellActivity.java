/*
 * Drives the sell order screen and delegates split selling to a MultiSeatSeller. A price change
 * starts a sell query for the entered code, account, market and order type. Submit plans the split
 * for the amount and opens the confirm dialog without a packet. Sending configures the seller with
 * the view's values and sets a refresh callback. The confirm text gains an extra line while a
 * split is pending.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.support.MultiSeatSeller;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

public class StockSellActivity extends SellEntrustActivity {
	/**
	 * Built with this activity passed twice; finishEntrust lets a callback reset the stock through
	 * the activity.
	 */
	MultiSeatSeller entrustController = new StockSellCallback(this, this);

	// 供回调类在委托结束后通知界面
	static void finishEntrust(StockSellActivity activity) {
		activity.resetStock(true);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentLayout();
		super.onWellebexCreate(savedInstanceState);
		// Direction "2" is set only after the parent create has run.
		setDirectionType("2");
	}
	
	protected void setContentLayout() {
        setContentView(R.layout.trade_stock_buystock_activity);
    }
	
	@Override
	public CharSequence getCustomeTitle() {
		return "委托卖出";
	}
	
	@Override
	protected final void onRefresh() {
		TradeRequests.sendEntrustListQuery(tradeCallback, null, TradeHelper
				.isTypeThreeTrade());
	}
	
	@Override
	protected void onPriceChanged(String price) {
		entrustController.startSellQuery(tradeCallback, (TradeNormalEntrustView) entrustView,
				entrustView.getCode(), entrustView.getSelectedAccount(),
				entrustView.getMarketCode(), entrustView.getOrderType(),
				price);
	}
	
	@Override
	protected final void resetStock(boolean reset) {
		super.resetStock(reset);
		// Clearing the seat filter keeps a seat chosen for one stock from carrying over to the
		// next.
		entrustController.setSeatFilter((String) null);
	}
	
	@Override
	protected final void onSubmitDone() {
		if (isEntrustReady()) {
            entrustController.planSplit(entrustView.getAmount());
            // No packet is passed, because sendEntrust ignores its argument and reads the view's
            // values instead.
            showConfirmDialog((RequestPacket) null);
		}
	}
	
	@Override
	protected void sendEntrust(RequestPacket sellRequest){
		showProgressDialog();
        entrustController.configure(entrustView.getMarketCode(),
                entrustView.getCode(), entrustView.getAmount(),
                entrustView.getPrice(), entrustView.getSelectedAccount());
        // The callback is set after configure, with a listener built from this activity.
        entrustController.setCallback(new StockSellRefreshListener(this));
	}
	
	@Override
	protected final String getEntrustNo(ResponseMessage message) {
		return new EntrustOrderRequest(message.getBody()).getEntrustNo();
	}
	
	@Override
    protected final String buildConfirmText() {
        String confirm = super.buildConfirmText();

        if (entrustController.hasPendingSplit()) {
            confirm += "\r\n" + getString(R.string.trade_more_entrust);
        }

        return confirm;
    }
	
	@Override
	protected final String getExtraInfo(String priceStr) {
		String tip = "";

		// This is the same limit check as the buy screen: it is skipped without a quote or with a
		// zero limit, and a price above the high limit returns at once.
		if (null != lastQuote && 0 != lastQuote.getHighLimit()
				&& 0 != lastQuote.getLowLimit()) {
			float price = Float.valueOf(priceStr);
			if (price > lastQuote.getHighLimit()) {
				return "委托价格高于涨停价，交易可能不会成功";
			} else if (price < lastQuote.getLowLimit()) {
				tip = "委托价格低于跌停价，交易可能不会成功";
			}
		}

		return tip;
	}
}
