/*
 * Sell screen counterpart to the buy screen, built on SellEntrustActivity and TradeHKEntrustView,
 * and using the buy layout with direction type "2". It handles 7762 replies itself, showing the
 * sell query and lot size, and stores 7761 price-step replies for type-one trades. Every other
 * message returns false without reaching the superclass. A price change sends a FundEntrustRequest
 * with odd_flag "0" and resolves the price step locally. checkAndSubmit reruns the price handling
 * only for five-character codes, and onHide builds a sell order (entrust_bs "2") for confirmation.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.os.Bundle;

import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.hkdc.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.hkdc.FundEntrustRequest;
import com.wellebex.a.c.a.a.k.hkdc.SpreadRangeRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.trade.request5.StockEntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

/**
 * 港股通卖出界面 卖出界面港股通卖出
 * 
 */
public class SHStockSellActivity extends SellEntrustActivity {
	/**
	 * Stays null until a 7761 reply arrives during a type-one trade, and it is passed to
	 * resolvePriceStep even while null.
	 */
	private SpreadRangeRequest quoteResponse;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		setContentView(R.layout.trade_stock_hk_buy_layout);
		super.onWellebexCreate(savedInstanceState);
		// The direction is set after the superclass setup and before the accounts are loaded into
		// the entry view.
		setDirectionType("2");
		fivePriceView.setLimitWenzi("现价", "昨收价");
		((TradeHKEntrustView) entrustView).loadAccounts();
		SpreadRangeRequest request = new SpreadRangeRequest();
		request.setSpreadType("2");
		TradeRequests.sendQuery(request, tradeCallback);
	}

	@Override
	protected void onSubmitDone() {
		if (isEntrustReady()) {
			((TradeHKEntrustView) entrustView).submit();
		}
	}

	@Override
	public void onHide() {
		buyActivityId = 7764;
		EntrustOrderRequest request = new EntrustOrderRequest();
		request.setExchangeType(entrustView.getMarketCode());
		request.setStockCode(entrustView.getCode());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustPrice(entrustView.getPrice());
		request.setEntrustBs("2");
		request.setStockAccount(entrustView.getSelectedAccount());
		request.setEntrustProp(entrustView.getOrderType());
		showConfirmDialog(request);
	}

	@Override
	protected void onRefresh() {
		entrustFunctionId = 7766;
		StockAccountRequest request = new StockAccountRequest();
		// The account query uses exchange type "S", as on the buy screen.
		request.setExchangeType("S");
		TradeRequests.sendRequest(request, tradeCallback, true);
	}

	@Override
	protected void onPriceChanged(String priceStr) {
		if (stockInfo == null) {
			return;
		}
		String sAccount = entrustView.getSelectedAccount();
		if (sAccount == null || ((sAccount.length()) <= 0)) {
			showToast("股东代码不存在!");
			return;
		}
		if (!StringUtils.isEmpty(priceStr) && StringUtils.isValidPrice(priceStr)) {
			// Unlike the buy screen's query, this request carries no price; the entered price only
			// feeds resolvePriceStep.
			FundEntrustRequest request = new FundEntrustRequest();
			request.setExchangeType(entrustView.getMarketCode());
			request.setStockAccount(sAccount);
			request.setStockCode(stockInfo.getProductName());
			request.setEntrustProp(entrustView.getOrderType());
			request.putString("odd_flag", "0");
			TradeRequests.sendQuery(request, tradeCallback);
			((TradeHKEntrustView) entrustView).resolvePriceStep(quoteResponse,
					Double.parseDouble(priceStr));
		}
	}

	@Override
	protected boolean handleMessage(ResponseMessage msg) {

		// A 7762 reply returns true after updating the view. Any other id, including a stored
		// 7761, returns false and is not passed to super.handleMessage.
		if (7762 == msg.getFunctionId()) {
			StockEntrustRequest response = new StockEntrustRequest(
					msg.getPayload());
			handleSellQuery(response);
			((TradeHKEntrustView) entrustView).setMeishou(response
					.getString("amount_per_hand"));
			return true;
		} else if (7761 == msg.getFunctionId() && TradeHelper.isTypeOneTrade()) {// 价格阶梯
			quoteResponse = new SpreadRangeRequest(msg.getPayload());
		}
		return false;
	}

	@Override
	protected void checkAndSubmit() {
		// Only a code of exactly five characters triggers the price check. For example, "12345"
		// runs onPriceChanged with the current price, while "1234" does nothing.
		if (entrustView.getCode().length() == 5) {
			this.onPriceChanged(entrustView.getPrice());
		}
	}

	@Override
	protected void updateFivePrice(QuoteStatistics statistics,
			PrevCloseReport info) {

		// super.updateFivePrice is not called here, unlike on the buy screen, so only the two
		// limit fields are refreshed.
		fivePriceView.postLimitWenzi(statistics.formatPreClose(),
				stockInfo.getFormattedPrice());
	}

	/**
	 * 返回委托结果
	 */
	@Override
	public void handleEntrustResult(ResponseMessage msg) {
		// Same success and failure rules as on the buy screen; only the dialog listener differs.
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
				new SellResultListener(this));
	}
}
