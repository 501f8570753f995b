/*
 * Builds the buy tab of the entrust screen. It inflates its layout, queries how much can be bought
 * whenever a price is set, and prepares the buy order for confirmation. setPrice sends an
 * eligibility query with direction "1" and entrust property "PFP". handleOtherResponse turns the
 * function 301 reply into the available amount shown in the entrust view, and keeps the alert and
 * delisting text in fields. refreshView runs an appropriateness match through tradeHandler, and
 * requestData builds the EntrustRequest that is handed to the confirm dialog. The current
 * account's client category picks the business kind and whether subsystem 112 is used.
 */
package com.wellebex.winner.trade.kcb;

import android.content.Context;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.OrderRequest;
import com.wellebex.trade.entrust.EntrustRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.NumberParser;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.base.AppropriatenessCheck;
import com.wellebex.winner.trade.base.FundOrderInfo;
import com.wellebex.winner.trade.bus.stock.AbstractTradeStockEntrustPage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;

public class KcbBuyPage extends AbstractTradeStockEntrustPage {

	/**
	 * Alert text from the last function 301 reply, with each '#' replaced by a line break.
	 */
	private String alertInfo;
	
	public KcbBuyPage(Context context, PageEventListener pageEventListener) {
		super(context, pageEventListener);
	}

	/**
	 * Sets entrust mode "1" after the superclass setup, so it replaces any value the base page
	 * assigned; the sell page uses "2".
	 */
	@Override
	protected final void onCreatePage() {
		super.onCreatePage();
		entrustMode = "1";
	}

	@Override
	protected final void initLayout() {
		inflate(getContext(), R.layout.kcb_trade_stock_buystock_page, this);
	}

	/**
	 * On valid input, describes the order as a FundOrderInfo and starts the appropriateness match
	 * on tradeHandler.
	 */
	@Override
	protected final void refreshView() {
		if (entrustView.isInputValid()) {
			String marketNo = entrustView.getMarketCode();
			String seat = entrustView.getSelectedAccount();
			String orderType = entrustView.getOrderType();
			String stockCode = entrustView.getCode();
			FundOrderInfo fundOrderInfo = new FundOrderInfo(stockCode, marketNo,
					seat, orderType);
			AppropriatenessCheck appropriatenessCheck = null;
			// Client type code 1 selects business kind "0224" and every other category selects
			// "0226". Both branches configure tradeHandler itself, so the kind is set on the same
			// object before startMatch runs on it below.
			if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount()
					.getClientCategory().getTypeCode() == 1) {
				appropriatenessCheck = tradeHandler;
				appropriatenessCheck.setBusiKind("0224");
			} else {
				appropriatenessCheck = tradeHandler;
				appropriatenessCheck.setBusiKind("0226");
			}
			tradeHandler.startMatch(fundOrderInfo);
		}
	}

	/**
	 * Queries the buyable amount for the given price. Nothing is sent without a loaded stock, and
	 * an empty shareholder account shows a toast instead.
	 */
	@Override
	protected final void setPrice(String price) {
		if (stock == null)
			return;
		String account = entrustView.getSelectedAccount();
		if(account==null||account.length()<=0){
			StringUtils2.showToast("股东代码不存在!");
			return;
		}
		String orderType = entrustView.getOrderType();
		// A non-empty order type other than codeZero is a market order, so the query uses price
		// "1" whatever was passed. A limit order needs a non-empty numeric price, otherwise the
		// query is skipped; for example, price "" with a limit order sends nothing.
		if (!StringUtils2.isEmpty((CharSequence) orderType) && 
				!TradeConstants.codeZero.equals(orderType)) {
			price = "1";// 市价委托时以"1"询价
		} else {
			if(StringUtils2.isEmpty((CharSequence) price))
				return;
			if(!StringUtils2.isNumeric(price))
				return;
			TradeConstants.codeZero.toString();
		}
		EligibilityQueryRequest request = new EligibilityQueryRequest();
		AccountInfo info = WinnerApplication2.getInstance()
				.getConnectionManager().getCurrentAccount();
		// Client type code 3 routes the query to subsystem 112; other categories keep the
		// request's default subsystem.
		if (info != null
				&& info.getClientCategory()
						.getTypeCode() == 3) {
			request.setSubSystemNo(112);
		}
		request.setAccount(account);
		request.setMarket(entrustView.getMarketCode());
		request.setProductName(stock.getProductName());
		request.setPrice(price);
		request.setEntrustProp("PFP");
		request.setDirection("1");
		// The reply is delivered to uiHandler.
		TradeRequests.send(request, uiHandler);
	}

	/**
	 * Returns true when the message is consumed here and false to let the base page handle it.
	 * Apart from the no-account case below, only function 301 replies are consumed.
	 */
	@Override
	protected final boolean handleOtherResponse(ResponseMessage msg) {
		if (msg == null)
			return false;
		else if (null == WinnerApplication2.getInstance()
				.getConnectionManager().getCurrentAccount()) {
			// Without a current account, the reply is consumed and ignored.
			return true;
		}
		// The same function 301 reply is parsed with EligibilityQueryRequest under the trade
		// protocol and with OrderRequest under the stock protocol.
		if (301 == msg.getFunctionId() && TradeHelper.usesTradeProtocol()) {
			EligibilityQueryRequest result = new EligibilityQueryRequest(
					msg.getData());
			
			alertInfo = result.getString("alert_info");
			alertInfo = alertInfo.replace("#", "\n");
			loadDelistInfo(result);
			
			if (StringUtils2.isEmpty((CharSequence) result.getErrorNo())
					|| "0".equals(result.getErrorNo())) {
				String amount_per_hand = result.getString("amount_per_hand");
				String enable_amount = result.getEnableAmount();
				if (!StringUtils2.isEmpty( (CharSequence) amount_per_hand)) {
					// Rounds the enable amount down to whole lots. With enable amount 1234 and
					// amount_per_hand 200, rank is 6 and 1200 is shown. An unparsable lot size
					// falls back to 1 and an unparsable amount to 0, so a lot size of "abc" leaves
					// 1234 unchanged.
					int sh = NumberParser.parseIntOr(amount_per_hand, 1);
					long number = NumberParser.parseLongOr(enable_amount, 0L);
					long rank = number / sh;
					long canBuy = rank * sh;
					enable_amount = String.valueOf(canBuy);
				}
				entrustView.setAvailableAmount(enable_amount);
				return true;
			} else if (StringUtils2.isEmpty( (CharSequence) result
					.getName()))
				return true;
			else {
				// A failed reply with an empty name is consumed silently; otherwise the name text
				// is shown as a toast.
				StringUtils2.showToast(result.getName());
				return true;
			}
		} else if (301 == msg.getFunctionId() && TradeHelper.usesStockProtocol()) {
			// The stock protocol path shows the enable amount as returned, with no lot rounding.
			OrderRequest result = new OrderRequest(msg.getData());
			
			alertInfo = result.getString("alert_info");
			alertInfo = alertInfo.replace("#", "\n");
			loadDelistInfo(result);
			
			if (StringUtils2.isEmpty( (CharSequence) result.getErrorNo())
					|| "0".equals(result.getErrorNo())) {
				entrustView.setAvailableAmount(result.getEnableAmount());
				return true;
			} else if (StringUtils2.isEmpty( (CharSequence) result
					.getName()))
				return true;
			else {
				StringUtils2.showToast(result.getName());
				return true;
			}
		}
		// Any other function id falls through to the base page.
		return false;
	}

	/**
	 * Ignores all quote values and only resets the price hint, which exists only on
	 * KcbTradeNormalEntrustView.
	 */
	@Override
	protected final void setQuote(String name, String price, String yesterday,
			String today, String bid) {
		if (entrustView != null
				&& entrustView instanceof KcbTradeNormalEntrustView)
			((KcbTradeNormalEntrustView) entrustView).updatePriceHint();
	}
	
	@Override
	protected final void loadDelistInfo(RequestPacket result) {
		// A reply with no rows keeps the previously loaded delisting fields.
		if (result.getRowCount() <= 0) return;
		stockPlate = result.getString("stock_plate");
		delistDate = result.getString("delist_date");
		residualDays = result.getString("residual_days");
		warningInfo = result.getString("warning_info");
	}
	
	/**
	 * Builds the buy order from the entrust view. Standard accounts use the default subsystem and
	 * type code 3 uses subsystem 112. Both send direction "1", entrust type "1", property "PFP",
	 * and the market and registration flags set to "1".
	 */
	@Override
	public final void requestData() {
		EntrustRequest request = null;
		if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount()
				.getClientCategory().isStandard()) {
			request = new EntrustRequest();
			request.setAccount(entrustView.getSelectedAccount());
			request.setCode(entrustView.getCode());
			request.setPrice(entrustView.getPrice());
			request.setAmount(entrustView.getAmount());
			request.putString("market_flag", "1");
			request.setMarket(entrustView.getMarketCode());
			request.setEntrustProp("PFP");
			request.setDirection("1");
			request.setEntrustType("1");
			request.putString("registe_sure_flag", "1");
		} else if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount()
				.getClientCategory().getTypeCode() == 3) {
			request = new EntrustRequest();
			request.setSubSystemNo(112);
			request.setAccount(entrustView.getSelectedAccount());
			request.setCode(entrustView.getCode());
			request.setPrice(entrustView.getPrice());
			request.setAmount(entrustView.getAmount());
			request.putString("market_flag", "1");
			request.setMarket(entrustView.getMarketCode());
			request.setEntrustProp("PFP");
			request.setDirection("1");
			request.setEntrustType("1");
			request.putString("registe_sure_flag", "1");
		}
		// The request is not sent here but passed to the confirm dialog.
		showConfirmDialog(request);
	}

	/**
	 * The buy tab always permits entrusting.
	 */
	@Override
	protected final boolean isEntrustable() {
		return true;
	}
}
