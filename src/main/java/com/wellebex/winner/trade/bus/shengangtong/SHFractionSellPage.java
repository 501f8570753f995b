package com.wellebex.winner.trade.bus.shengangtong;

import android.content.Context;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.hkdc.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.hkdc.FundEntrustRequest;
import com.wellebex.a.c.a.a.k.hkdc.SpreadRangeRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.trade.request5.StockEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSHEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.winner.trades.R;

/**
 * Uses the same layout as the buy page. The order and the quantity query here both carry odd_flag
 * "1".
 */
public class SHFractionSellPage extends TradeStockEntrustSellPage {

	private SpreadRangeRequest quote;
	
	public SHFractionSellPage(Context context) {
		super(context, null);
	}
	
	@Override
	protected void initLayout() {
		inflate(getContext(), R.layout.trade_stock_sh_buy_layout, this);
	}
	
	@Override
	protected void onCreatePage() {
		super.onCreatePage();
		setEntrustMode("2");
		// The limit row shows the current price and the previous close for this board.
		fivePriceView.setLimitWenzi("现价", "昨收价");
		((TradeSHEntrustView)entrustView).loadAccounts();
		((TradeSHEntrustView)entrustView).setTabPage(this);
		((TradeSHEntrustView)entrustView).setEnableLabel3("可卖:");
		// The 7761 reply is stored as quote only when TradeHelper.isTypeOneTrade(). Until then
		// quote is null when setPrice passes it on.
		SpreadRangeRequest request = new SpreadRangeRequest();
		request.setSpreadType("2");
		TradeRequests.sendQuery(request, uiHandler);
	}

	@Override
	protected void refreshView() {
		if(entrustView.isInputValid()){
			((TradeSHEntrustView)entrustView).submitOrder();
		}
	}
	
	@Override
	public void onRelease() {
		// The buy page builds the same request with entrust_bs "1" and without odd_flag.
		entrustFuncId = 7764;
		EntrustOrderRequest request = new EntrustOrderRequest();
		request.setExchangeType(entrustView.getMarketCode());
		request.setStockCode(entrustView.getCode());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustPrice(entrustView.getPrice());
		request.setEntrustBs("2");
		request.setStockAccount(entrustView.getSelectedAccount());
		request.setEntrustProp(entrustView.getOrderType());
		// 添加字段odd_flag
		request.putString("odd_flag", "1");
		showConfirmDialog(request);
	}
	
	@Override
	protected void checkRiskAndSend(RequestPacket request) {
		TradeRequests.sendQuery(request, uiHandler);
	}
	
	@Override
	public void requestStockInfo() {
		// Unlike the buy page, no stock account is set on this request.
		stockHoldFuncId = 7766;
		StockAccountRequest request = new StockAccountRequest();
		request.setExchangeType("S");
		TradeRequests.sendRequest(request, uiHandler, true);
	}
	
	/**
	 * Returns silently if no stock is loaded or price is empty or not numeric, and shows a toast
	 * if no account is selected. The numeric check must stay ahead of Double.parseDouble, which
	 * throws on unparsable text.
	 */
	@Override
	protected void setPrice(String price) {
		if(stock == null){
			return;
		}
		String account = entrustView.getSelectedAccount();
		if (account == null || account.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
			return;
		}
		if(StringUtils.isEmpty((CharSequence) price)){
			return;
		}else if(!StringUtils.isNumeric(price)){
			return;
		}
		FundEntrustRequest request = new FundEntrustRequest();
		request.setExchangeType(entrustView.getMarketCode());
		request.setStockAccount(account);
		request.setStockCode(stock.getCode());
		request.setEntrustProp(entrustView.getOrderType());
		request.putString("odd_flag", "1");
		TradeRequests.sendQuery(request, uiHandler);
		((TradeSHEntrustView)entrustView).applySpreadRange(quote, Double.parseDouble(price));
	}
	
	@Override
	protected boolean handleOtherResponse(ResponseMessage message) {
		// The available amount stays "0" unless the reply has rows and an empty or "0" error
		// number. amount_per_hand is applied even on error. Other replies return false without
		// calling super, unlike the buy page.
		if(7762 == message.getFunctionId()){
			StockEntrustRequest response = new StockEntrustRequest(message.getData());
			String errorCode = response.getErrorNo();
			String availableAmount = "0";
			if(response.getRowCount() > 0 && (StringUtils.isEmpty((CharSequence) errorCode) || "0".equals(errorCode))){
				response.setRowIndex(0);
				availableAmount = response.getEnableAmount();
			}
			entrustView.setAvailableAmount(availableAmount);
			((TradeSHEntrustView)entrustView).setMeishouText(response.getString("amount_per_hand"));
			return true;
		}else if(7761 == message.getFunctionId() && TradeHelper.isTypeOneTrade()){
			quote = new SpreadRangeRequest(message.getData());
		}
		return false;
	}
	
	@Override
	protected void requestQuoteIfReady() {
		// The price is only requested once the code has 5 characters.
		if(entrustView.getCode().length() == 5){
			setPrice(entrustView.getPrice());
		}
	}

	@Override
	protected void updatePriceLimit(QuoteStatistics statistics, PrevCloseReport preCloseReport) {
		// super is not called here, unlike the buy page.
		fivePriceView.updateLimitPrices(statistics, stock);
	}
	
	@Override
	protected void handleEntrustResponse(ResponseMessage message) {
		TradeRequest response = new TradeRequest(message.getData());
		String alertMsg = "";
		// An empty or "0" error number means success, and the entrust number is appended when
		// present. On failure the reply's name is shown, or a default text when it has none.
		if(StringUtils.isEmpty((CharSequence) response.getErrorNo()) || "0".equals(response.getErrorNo())){
			resetStockState(true);
			alertMsg = "委托提交成功！";
			String entrustno = response.getString("entrust_no");
			if(!StringUtils.isEmpty((CharSequence) entrustno)){
				alertMsg = "委托提交成功！ 委托号：" + entrustno;
			}
		}else {
			if(!StringUtils.isEmpty((CharSequence) response.getName())){
				alertMsg = response.getName();
			}else{
				alertMsg = "委托失败！";
			}
		}
		StringUtils.showAlertDialog(getContext(), alertMsg, new SHFractionSellConfirmListener(this));
	}
	
	@Override
	public boolean shouldCheckStock() {
		return false;
	}
	
}
