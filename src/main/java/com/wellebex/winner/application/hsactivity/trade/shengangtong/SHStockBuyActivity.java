/*
 * Buy screen for orders on exchange type "S", built on BuyEntrustActivity. On creation it requests
 * the type "2" price-step table. Replies come back through tradeCallback into handleMessage, which
 * stores 7761 replies in quoteResponse and turns 7763 replies into stock info, both only for
 * type-one trades. Each valid price change sends a StockTradeRequest and applies the stored step
 * table to the new price. onHide builds a buy order (entrust_bs "1") from the entry view and asks
 * for confirmation, and handleEntrustResult shows the outcome in a dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.hkdc.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.hkdc.SpreadRangeRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockTradeRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSHEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

/**
 * 沪港通买入界面
 * 
 */
@SuppressLint("SimpleDateFormat")
public class SHStockBuyActivity extends BuyEntrustActivity {
	/**
	 * Last price-step table received. It stays null until a 7761 reply arrives during a type-one
	 * trade, and it may be passed to applySpreadRange while still null.
	 */
	private SpreadRangeRequest quoteResponse;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout must be set before the superclass setup, which uses the views such as
		// fivePriceView.
		setContentView(R.layout.trade_stock_sh_buy_layout);
		super.onWellebexCreate(savedInstanceState);

		fivePriceView.setLimitWenzi("现价", "昨收价");

		SpreadRangeRequest request = new SpreadRangeRequest();
		request.setSpreadType("2");
		// The reply is kept only if it arrives with function id 7761 during a type-one trade; see
		// handleMessage.
		TradeRequests.sendQuery(request, tradeCallback);
	}

	/**
	 * 刷新
	 */
	@Override
	protected void onRefresh() {
		// Sets the inherited function id to 7766, then asks for the user's stock accounts on
		// exchange type "S".
		entrustFunctionId = 7766;
		StockAccountRequest request = new StockAccountRequest();
		request.setExchangeType("S");
		TradeRequests.sendRequest(request, tradeCallback, true);
	}

	@Override
	protected void onSubmitDone() {
		if (isEntrustReady()) {
			((TradeSHEntrustView) entrustView).submitOrder();
		}
	}

	@Override
	public void onHide() {
		// Sets the inherited id to 7764 before the confirmation dialog is built from the current
		// entry fields.
		buyActivityId = 7764;
		EntrustOrderRequest request = new EntrustOrderRequest();
		request.setExchangeType(entrustView.getMarketCode());
		request.setStockCode(entrustView.getCode());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustPrice(entrustView.getPrice());
		request.setEntrustBs("1");
		request.setStockAccount(entrustView.getSelectedAccount());
		request.setEntrustProp(entrustView.getOrderType());
		showConfirmDialog(request);
	}

	/**
	 * 价格改变
	 */
	@Override
	protected void onPriceChanged(String priceStr) {
		// Nothing happens until stock info is loaded. An empty or missing account shows a toast
		// and sends no query.
		if (stockInfo == null) {
			return;
		}
		String sAccount = entrustView.getSelectedAccount();
		if (sAccount == null || ((sAccount.length()) <= 0)) {
			showToast("股东代码不存在!");
			return;
		}
		// Double.parseDouble runs only after isValidPrice accepts the text. The step table is
		// applied at once and does not wait for the reply to this query.
		if (!StringUtils.isEmpty(priceStr) && StringUtils.isValidPrice(priceStr)) {
			StockTradeRequest request = new StockTradeRequest();
			request.setExchangeType(entrustView.getMarketCode());
			request.setStockAccount(sAccount);
			request.setStockCode(stockInfo.getProductName());
			request.setEntrustPrice(priceStr);
			request.setEntrustProp(entrustView.getOrderType());
			TradeRequests.sendQuery(request, tradeCallback);
			((TradeSHEntrustView) entrustView).applySpreadRange(quoteResponse, Double.parseDouble(priceStr));
		}
	}

	@Override
	protected boolean handleMessage(ResponseMessage msg) {
		// A 7763 reply is consumed here and returns true, so the superclass never sees it. A 7761
		// reply is stored and still passed on to super.
		if (7763 == msg.getFunctionId() && TradeHelper.isTypeOneTrade()) {
			EligibilityQueryRequest response = new EligibilityQueryRequest(msg.getPayload());
			loadStockInfo(response);
			handleQueryResponse(response);
			return true;
		}

		if (7761 == msg.getFunctionId() && TradeHelper.isTypeOneTrade()) {// 价格阶梯
			quoteResponse = new SpreadRangeRequest(msg.getPayload());
		}

		return super.handleMessage(msg);
	}

	@Override
	protected void handleQueryResponse(EligibilityQueryRequest response) {
		// A null response is ignored completely, including the superclass handling. Otherwise the
		// lot size is shown first.
		if (response != null) {
			((TradeSHEntrustView) entrustView).setMeishouText(response.getString("amount_per_hand"));
			super.handleQueryResponse(response);
		}
	}

	@Override
	protected void updateFivePrice(QuoteStatistics statistics, PrevCloseReport info) {
		super.updateFivePrice(statistics, info);
		// The superclass update runs first. Then the two limit fields are filled with the
		// formatted previous close and the stock's formatted price.
		fivePriceView.postLimitWenzi(statistics.formatPreClose(), stockInfo.getFormattedPrice());
	}

	/**
	 * 返回委托结果
	 */
	@Override
	public void handleEntrustResult(ResponseMessage msg) {
		// An empty or "0" error number counts as success; success resets the form and appends
		// entrust_no when the reply has one. On failure the reply's name text is shown, or a
		// generic failure message if that text is empty.
		dismissProgressDialog();
		TradeRequest response = new TradeRequest(msg.getPayload());

		String message = null;
		if (StringUtils.isEmpty(response.getErrorNo())
				|| "0".equals(response.getErrorNo())) {
			resetEntrust();
			message = "委托提交成功！";
			String sysNode = response.getString("entrust_no");
			if (!StringUtils.isEmpty(sysNode)) {
				message = "委托提交成功！ 委托号：" + sysNode;
			}
		} else {
			if (!StringUtils.isEmpty(response.getName())) {
				message = response.getName();
			} else {
				message = "委托失败！";
			}
		}

		StringUtils.showMessageDialog(this, message,
				new BuyResultListener(this));
	}

}
