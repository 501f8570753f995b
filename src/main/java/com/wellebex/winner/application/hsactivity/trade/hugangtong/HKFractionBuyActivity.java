/*
 * Runs a buy entrust screen that marks each order with odd_flag "1". On creation it hides one row
 * of the entrust view, relabels the limit prices and posts a spread-range request of type "2", and
 * onRefresh asks for the stock account on exchange G. When the price changes it posts a trade
 * query and recomputes the price step from holdingInfo, which handleMessage fills from a 7761
 * response. A 7763 response loads the stock info and is consumed there. Submitting builds the
 * order and passes it to the confirm dialog, and handleEntrustResult shows the outcome.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.hkdc.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.hkdc.SpreadRangeRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockTradeRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

public class HKFractionBuyActivity extends BuyEntrustActivity {

	/**
	 * Null until handleMessage sees a 7761 response while isTypeOneTrade holds; onPriceChanged
	 * passes it to resolvePriceStep either way.
	 */
	private SpreadRangeRequest holdingInfo;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		this.setContentView(R.layout.trade_stock_hk_buy_layout);
		super.onWellebexCreate(bundle);
		this.fivePriceView.setLimitWenzi("现价", "昨收价");

		((TradeHKEntrustView) this.entrustView).findViewById(
				R.id.meishoutablerow).setVisibility(View.GONE);

		SpreadRangeRequest request = new SpreadRangeRequest();
		request.setSpreadType("2");
		TradeRequests.postRequest(request, this.tradeCallback);
	}

	@Override
	protected final void onRefresh() {
		this.entrustFunctionId = 7766;
		StockAccountRequest request = new StockAccountRequest();
		request.setExchangeType("G");
		request.setStockAccount(this.entrustView.getSelectedAccount());
		TradeRequests.sendRequest(request, this.tradeCallback, true);
	}

	@Override
	protected final void onSubmitDone() {
		if (this.isEntrustReady()) {
			if (WinnerApplication2.getInstance().getFileManager().hasFunction(
					"1-27") && !"Z".equals(this.stockPlate)) {
				"S".equals(this.stockPlate);
			}
			this.buyActivityId = 7764;
			EntrustOrderRequest request = new EntrustOrderRequest();
			request.setExchangeType(this.entrustView.getMarketCode());
			request.setStockCode(this.entrustView.getCode());
			request.setEntrustPrice(this.entrustView.getPrice());
			request.setEntrustAmount(this.entrustView.getAmount());
			// Side "1" and the extra odd_flag "1" field are fixed. Market, code, price, amount,
			// account and order type all come from the entrust view.
			request.setEntrustBs("1");
			
			request.setStockAccount(this.entrustView.getSelectedAccount());
			request.setEntrustProp(this.entrustView.getOrderType());
			request.putString("odd_flag", "1");
			// The request is only handed to the confirm dialog here; this method sends nothing
			// itself.
			this.showConfirmDialog(request);
		}
	}

	@Override
	protected final void onPriceChanged(String newPrice) {
		// Each guard returns without a request: no stock info yet, no selected account (stockCode
		// holds the account, and this case also shows a toast), an empty price, or a price that
		// fails isDecimal. Only a price that passes all four reaches the request and the
		// Double.parseDouble below.
		if (this.stockInfo == null) {
			return;
		}
		String stockCode = this.entrustView.getSelectedAccount();
		if (stockCode == null || stockCode.length() <= 0) {
			this.showToast("股东代码不存在!");
			return;
		}
		if (StringUtils.isEmpty((CharSequence) newPrice)) {
			return;
		}
		if (!StringUtils.isDecimal(newPrice)) {
			return;
		}

		StockTradeRequest request = new StockTradeRequest();
		request.setExchangeType(this.entrustView.getMarketCode());
		request.setStockAccount(stockCode);
		request.setStockCode(this.stockInfo.getStockCode());
		request.setEntrustPrice(newPrice);
		request.setEntrustProp(this.entrustView.getOrderType());

		// The query is posted before the price step is updated. The step uses the new price as a
		// double together with whatever holdingInfo holds, which may be null.
		TradeRequests.postRequest(request, this.tradeCallback);

		((TradeHKEntrustView) this.entrustView).resolvePriceStep(
				this.holdingInfo, Double.parseDouble(newPrice));

	}

	@Override
	protected final boolean handleMessage(ResponseMessage message) {
		// Both cases apply only when isTypeOneTrade is true. A 7763 message is handled here and
		// returns true without reaching the superclass. A 7761 message only stores holdingInfo and
		// still falls through to super.handleMessage.
		if (7763 == message.getFunctionId() && TradeHelper.isTypeOneTrade()) {
			EligibilityQueryRequest request = new EligibilityQueryRequest(
					message.getData());
			this.loadStockInfo(request);
			this.handleQueryResponse(request);
			return true;
		}
		if (7761 == message.getFunctionId() && TradeHelper.isTypeOneTrade()) {
			this.holdingInfo = new SpreadRangeRequest(message.getData());
		}
		return super.handleMessage(message);
	}

	@Override
	protected final void updateFivePrice(QuoteStatistics statistics,
			PrevCloseReport prevCloseReport) {
		super.updateFivePrice(statistics, prevCloseReport);
		// These match the "现价"/"昨收价" titles set in onWellebexCreate. The previous close comes from
		// stockInfo, not from prevCloseReport.
		this.fivePriceView.updateLimitPrices(statistics, this.stockInfo);
		((TradeHKEntrustView) this.entrustView).setPriceRange(prevCloseReport.getHighLimitText(),
				prevCloseReport.getLowLimitText());
	}

	@Override
	public final void handleEntrustResult(ResponseMessage message) {
		// The progress dialog is closed before the result dialog opens, and that dialog's button
		// is handled by HKFractionBuyConfirmListener.
		this.dismissProgressDialog();
		TradeRequest result = new TradeRequest(message.getData());
		String resultMessage = "";
		// An empty or "0" error number counts as success. For example, error number "0" with
		// entrust_no "123" gives "委托提交成功！ 委托号：123". A failure shows the error info, or "委托失败！"
		// when the error info is empty.
		if (StringUtils.isEmpty((CharSequence) result.getErrorNo())
				|| "0".equals(result.getErrorNo())) {
			resultMessage = "委托提交成功！";
			String entrustNoString = result.getString("entrust_no");
			if (!StringUtils.isEmpty((CharSequence) entrustNoString)) {
				resultMessage = "委托提交成功！ 委托号：" + entrustNoString;
			}
		}
		else {
			resultMessage = !StringUtils.isEmpty((CharSequence) result.getErrorInfo()) ? result
					.getErrorInfo()
					: "委托失败！";
		}
		StringUtils.showMessageDialog(this, resultMessage,
				new HKFractionBuyConfirmListener(this));
	}
}
