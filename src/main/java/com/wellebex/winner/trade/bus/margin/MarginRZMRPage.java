/*
 * Margin buy page built on the stock buy page, sending MarginEntrustRequest orders with credit
 * type "6", side "1" and query_flag "A". setPrice asks for the available amount with an
 * EntrustOrderRequest with credit type "6", and handleOtherResponse fills the form from the 702
 * reply. Submitting is split in two: refreshView checks the input and opens the convertible bond
 * check, and loadArguments checks again and shows the confirm dialog.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;
import android.view.View;

import com.wellebex.trade.request2.MarginEntrustRequest;
import com.wellebex.trade.request2.EntrustOrderRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.winner.trades.R;

public class MarginRZMRPage extends TradeStockEntrustBuyPage {
	TradeMarketEntrustView marketView;

	public MarginRZMRPage(Context context) {
		super(context, null);
	}

	@Override
	protected final void initLayout() {
		inflate(getContext(), R.layout.trade_stock_marketbuy_activity, this);
	}

	@Override
	protected final void onCreatePage() {
		super.onCreatePage();
		this.priceFlag = false;
		this.marketView = (TradeMarketEntrustView) this.entrustView;
		marketView.enableAutoSelect();
		// Unlike the margin pages that use TradeMarginEntrustView, this page keeps the plain
		// market entrust view, so it has no repayment or contract options.
		marketView.loadEntrustProps("1");
		marketView.setPriceRowVisibility(View.VISIBLE);
		this.entrustFuncId = 704;
	}

	@Override
	public final boolean shouldCheckStock() {
		return true;
	}

	@Override
	protected final void setPrice(String p) {
		if (stock == null)
			return;
		if (StringUtils.isPriceIgnored(p))
			return;
		String s = entrustView.getSelectedAccount();
		if (s == null || s.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
			return;
		}
		String s1 = entrustView.getOrderType();
		// A non-empty order type other than codeZero is a market order: the price becomes "1"
		// unless the product is special, and no price checks run. Otherwise the price must be
		// non-empty and numeric, and the entrust prop is forced to codeZero. For example, price
		// "abc" with an empty type sends nothing.
		if (!StringUtils.isEmpty((CharSequence) s1)
				&& !TradeConstants.codeZero.equals(s1)) {
			// market order: the price is sent as "1" unless the code type needs the entered one
			if (stock != null && !StringUtils2.isSpecialProduct(stock.getProduct()))
				p = "1";
		} else if (StringUtils.isEmpty((CharSequence) p))
			return;
		else if (!StringUtils.isNumber(p))
			return;
		else
			s1 = TradeConstants.codeZero.toString();

		EntrustOrderRequest packet = new EntrustOrderRequest();
		packet.setStockAccount(s);
		packet.setExchangeType(entrustView.getMarketCode());
		packet.setStockCode(stock.getProductName());
		packet.setPrice(p);
		packet.setEntrustProp(s1);
		packet.setCreditType("6");
		TradeRequests.send(packet, uiHandler);
	}

	@Override
	protected final void refreshView() {
		if (this.entrustView.isInputValid()) {
			// The order packet is not built here but in loadArguments.
			checkConvertBondDialog();
		}
	}

	@Override
	protected final void loadArguments() {
		// Validity is checked again here, so the order is not built if the input changed after
		// refreshView.
		if (this.entrustView.isInputValid()) {
			MarginEntrustRequest packet = new MarginEntrustRequest();
			packet.setStockAccount(this.entrustView.getSelectedAccount());
			packet.setStockCode(this.entrustView.getCode());
			packet.setExchangeType(this.entrustView.getMarketCode());
			packet.setAmount(this.entrustView.getAmount());
			packet.setCreditType("6");
			packet.setEntrustBs("1");
			packet.putString("query_flag", "A");
			packet.setPrice(this.entrustView.getPrice());
			packet.setEntrustProp(((TradeMarketEntrustView) this.entrustView)
					.getOrderType());
			showConfirmDialog(packet);
		}
	}

	@Override
	protected final String getEntrustNo(ResponseMessage response) {
		MarginEntrustRequest obj = new MarginEntrustRequest(
				response.getData());
		return obj.getEntrustNo();
	}

	@Override
	protected final boolean handleOtherResponse(ResponseMessage packet) {
		// A null reply returns false. A 702 reply is always consumed, whether it updates the
		// available amount or shows the error toast. Every other function is passed to the base
		// handler.
		if (null == packet)
			return false;
		else if (702 == packet.getFunctionId()) {
			EntrustOrderRequest obj = new EntrustOrderRequest(
					packet.getData());
			String id =obj.getErrorNo();
			if (StringUtils.isEmpty((CharSequence) id) || "0".equals(id)) {
				entrustView.setAvailableAmount(obj.getEnableAmount());
				return true;
			}
			if (!StringUtils.isEmpty((CharSequence) obj.getErrorInfo())) {
				StringUtils.showToast(obj.getErrorInfo());
				return true;
			}
			return true;
		} else
			return super.handleOtherResponse(packet);
	}
}
