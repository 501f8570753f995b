package com.wellebex.winner.trade.bus.shengangtong;

import android.content.Context;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.k.hkdc.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.hkdc.SpreadRangeRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockAccountRequest;
import com.wellebex.a.c.a.a.k.hkdc.StockTradeRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSHEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;

public class SHStockBuyPage extends TradeStockEntrustBuyPage {
	
	private SpreadRangeRequest quote;
	
	public SHStockBuyPage(Context context, PageEventListener listener) {
		super(context, listener);
	}

	@Override
	protected void initLayout() {
		inflate(getContext(), R.layout.trade_stock_sh_buy_layout, this);
	}
	
	@Override
	protected void onCreatePage() {
		super.onCreatePage();
		fivePriceView.setLimitWenzi("现价", "昨收价");
		SpreadRangeRequest request = new SpreadRangeRequest();
		request.setSpreadType("2");
		TradeRequests.sendQuery(request, uiHandler);
	}
	
	@Override
	public void requestStockInfo() {
		stockHoldFuncId = 7766;
		StockAccountRequest request = new StockAccountRequest();
		request.setExchangeType("S");
        // The session account may be null here; it is not replaced with "" as on the hold page.
        request.setStockAccount(WinnerApplication2.getInstance().getConnectionManager().getSession().getStockAccount("S"));
		TradeRequests.sendRequest(request, uiHandler, true);
	}
	
	@Override
	protected void refreshView() {
		// setEntrustPage runs again before every submit, while the sell page sets it once in
		// onCreatePage.
		if(entrustView.isInputValid()){
			((TradeSHEntrustView)entrustView).setTabPage(this);
			((TradeSHEntrustView)entrustView).submitOrder();
		}
	}
	
	@Override
	public void onRelease() {
		entrustFuncId = 7764;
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
	 * stockcode is sent as the entrust price and parsed as a double. Returns early when code,
	 * account (with a toast) or stockcode is missing, or when stockcode is not numeric, which
	 * keeps Double.parseDouble from throwing.
	 */
	@Override
	protected void setPrice(String stockcode) {
		String code = entrustView.getCode();
		if(code == null || "".equals(code))
			return;
		String account = entrustView.getSelectedAccount();
		if (account == null || account.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
			return;
		}
		if(StringUtils.isEmpty((CharSequence) stockcode)){
			return;
		}else if(!StringUtils.isNumeric(stockcode)){
			return;
		}
		StockTradeRequest request = new StockTradeRequest();
		request.setExchangeType(entrustView.getMarketCode());
		request.setStockAccount(account);
		request.setStockCode(entrustView.getCode());
		request.setEntrustPrice(stockcode);
		request.setEntrustProp(entrustView.getOrderType());
		TradeRequests.sendQuery(request, uiHandler);
		((TradeSHEntrustView)entrustView).applySpreadRange(quote, Double.parseDouble(stockcode));
	}
	
	@Override
	protected boolean handleOtherResponse(ResponseMessage message) {
		// 7763 is handled only when isTypeOneTrade(), and delist info is loaded before the amount
		// is shown. All other replies, including a stored 7761, still reach super.
		if(7763 == message.getFunctionId() && TradeHelper.isTypeOneTrade()){
			EligibilityQueryRequest response = new EligibilityQueryRequest(message.getData());
			loadDelistInfo(response);
			handleOrderResult(response);
			return true;
		}else if(7761 == message.getFunctionId() && TradeHelper.isTypeOneTrade()){
			quote = new SpreadRangeRequest(message.getData());
		}
		return super.handleOtherResponse(message);
	}
	
	@Override
	protected void handleOrderResult(EligibilityQueryRequest response) {
		((TradeSHEntrustView)entrustView).setMeishouText(response.getString("amount_per_hand"));
		// The available amount is cut to whole lots: "1234.00" becomes 1234, and with
		// amount_per_hand 100 gives 1200. A missing, non-numeric or zero lot size shows "0".
		// amount_per_hand is applied even on error.
		if(StringUtils.isEmpty((CharSequence) response.getErrorNo()) || "0".equals(response.getErrorNo())){
			String amount = response.getEnableAmount();
			if(response.getEnableAmount().contains(".")){
				amount = response.getEnableAmount().substring(0, response.getEnableAmount().indexOf("."));
			}
			try{
				entrustView.setAvailableAmount((Integer.valueOf(amount).intValue() / (Integer.valueOf(response.getString("amount_per_hand")).intValue())) 
						* (Integer.valueOf(response.getString("amount_per_hand")).intValue()) + "");
			}catch(Exception e){
				entrustView.setAvailableAmount("0");
			}
		}else if(!StringUtils.isEmpty((CharSequence) response.getName())){
			StringUtils.showToast(response.getName());
		}
	}

	@Override
	protected void updatePriceLimit(QuoteStatistics statistics, PrevCloseReport preCloseReport) {
		// super runs first, then the current price and previous close are shown in the limit row.
		super.updatePriceLimit(statistics, preCloseReport);
		fivePriceView.updateLimitPrices(statistics, stock);
	}
	
	@Override
	protected void handleEntrustResponse(ResponseMessage message) {
		TradeRequest response = new TradeRequest(message.getData());
		String alertMsg = "";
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
		StringUtils.showAlertDialog(getContext(), alertMsg, new SHStockBuyConfirmListener(this));
	}
	
	@Override
	public boolean shouldCheckStock() {
		return false;
	}
	
	@Override
	protected boolean isEntrustable() {
		return false;
	}
	
}
