/*
 * Sell variant of the protocol trade screen. After the parent's create it relabels the submit
 * button and sets the direction flag to "2". It requests the sellable amount with a sell-side
 * pre-check and shows that amount as the quantity hint when a 300 reply arrives.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.os.Bundle;

import com.wellebex.trade.request5.StockEntrustRequest2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.sharetransfer.R;

public class ProtocolEachSellActivity extends ProtocolEachBuyActivity {

	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		submitButton.setText("卖出");
		submitButton.setBackground(getResources().getDrawable(R.drawable.t_trade_blue_btn));
		directionFlag = "2";
	}

	@Override
	protected final void requestBuyableAmount(String stockCode) {
		// The account comes from the current exchange type; selectedStock must be non-null here,
		// since its product name is the code sent.
		String mStockAccount = findExchangeName(exchangeType);//股东代码
		StockEntrustRequest2 request = new StockEntrustRequest2();
		request.setStockAccount(mStockAccount);
		request.setExchangeType(exchangeType);
		request.setStockCode(selectedStock.getProductName());
		request.setEntrustProp(entrustWay);
		request.setEntrustBs("2");
		TradeRequests.sendPreCheck(request, uiHandler);
	}

	@Override
	protected final void updateSellableHint(ResponseMessage message) {

		if (message.getFuncId() == 300) {
			StockEntrustRequest2 request = new StockEntrustRequest2(message.getBody());
			numberEdit.setHint("可卖" + request.getEnableAmount());
			if (request.getRowCount() > 0) {
				try {
					// With rows, the amount is truncated to an integer, e.g. "1500.00" gives
					// 可卖1500; if parsing fails, the untruncated hint set above stays.
					numberEdit.setHint("可卖" + (int) (Float.parseFloat(request.getEnableAmount())));
				} catch (Exception e) {
					com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				}
			} else {
				numberEdit.setHint("可卖--");
			}
		}
	}
}
