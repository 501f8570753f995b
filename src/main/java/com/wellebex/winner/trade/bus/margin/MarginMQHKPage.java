/*
 * Margin order page built on the stock sell page, sending MarginEntrustRequest orders with credit
 * type "6" and side "2". onCreatePage configures the margin entrust view and, through
 * loadArguments, asks for the fund balance. refreshView builds the order for the confirm dialog,
 * and checkRiskAndSend submits it straight to uiHandler. Replies come back in handleOtherResponse:
 * function 705 fills the needed amount, and 700 fills the available amount. Whether the view hides
 * contract numbers decides between the balance query and the contract list, both here and in
 * onPageShow.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;
import android.view.View;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.MarginEntrustRequest;
import com.wellebex.trade.request2.EnableAmountRequest2;
import com.wellebex.trade.request2.FundBalanceResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.winner.trades.R;

public class MarginMQHKPage extends TradeStockEntrustSellPage {
	TradeMarginEntrustView marginView;

	public MarginMQHKPage(Context context) {
		super(context, null);
	}

	@Override
	protected final void initLayout() {
		inflate(getContext(), R.layout.trade_margin_marketbuy_activity, this);
	}

	@Override
	protected final void onCreatePage() {
		super.onCreatePage();
		this.priceFlag = false;
		// Requires the layout inflated in initLayout to supply a TradeMarginEntrustView as
		// entrustView; any other entrust view type makes this cast throw.
		this.marginView = (TradeMarginEntrustView) this.entrustView;
		marginView.enableAutoSelect();
		marginView.loadEntrustProps("1");
		// The two repayment options are added only when repay mode 1 is enabled, auto first and
		// custom second, so their positions in the adapter follow this order.
		if (StringUtils.isRepayModeEnabled(1)) {
            marginView.setRepaymentVisible(true);
            marginView.initRepaymentAdapter();
            marginView.addRepaymentOption(this.getResources().getString(R.string.rr_huan_kuan_fang_shi_auto));
            marginView.addRepaymentOption(this.getResources().getString(R.string.rr_huan_kuan_fang_shi_custom));
        }
		marginView.setNeedAmountVisible(true);
		marginView.setQueryType("rz");
		marginView.setListener(new MarginMQHKPageListener(this));
		marginView.setPriceRowVisibility(View.VISIBLE);
		this.entrustFuncId = 704;
		loadArguments();
	}

	@Override
	protected final void checkRiskAndSend(RequestPacket packet) {
		// Submits the packet directly to uiHandler instead of going through the inherited path.
		TradeRequests.submit(packet, this.uiHandler);
	}

	final void loadArguments() {
		// Sends the balance query, with money type "0", only when contract numbers are hidden. Its
		// 705 reply sets the needed amount. It is also called from onCreatePage and setPrice, so
		// each price change refreshes that figure.
		if (marginView.isContractNoHidden()) {
			FundBalanceResponse packet = new FundBalanceResponse();
			packet.setMoneyType("0");
			TradeRequests.send(packet, this.uiHandler);
		}
	}

	@Override
	public final void onPageShow() {
		super.onPageShow();
		if (marginView.isContractNoHidden()) {
			loadArguments();
		} else {
			// With contract numbers shown, the contract list is reloaded instead and no balance
			// query goes out.
			marginView.queryContracts();
		}
	}

	@Override
	protected final void refreshView() {
		if (this.entrustView.isInputValid()) {
			MarginEntrustRequest packet = new MarginEntrustRequest();
			packet.setStockAccount(this.entrustView.getSelectedAccount());
			packet.setStockCode(this.entrustView.getCode());
			packet.setExchangeType(this.entrustView.getMarketCode());
			packet.setAmount(this.entrustView.getAmount());
			packet.setCreditType("6");
			packet.setEntrustBs("2");
			packet.setPrice(this.entrustView.getPrice());
			packet.setEntrustProp(((TradeMarketEntrustView) this.entrustView).getOrderType());
			// The serial number is taken from marginView.getAccount only when contract numbers are
			// visible; otherwise the order carries none.
			if (!marginView.isContractNoHidden()) {
				packet.setSerialNo(marginView.getAccount());
			}
			showConfirmDialog(packet);
		}
	}

	@Override
	protected final String getEntrustNo(ResponseMessage response) {
		MarginEntrustRequest packet = new MarginEntrustRequest(response.getData());
		return packet.getEntrustNo();
	}

	@Override
	protected final boolean handleOtherResponse(ResponseMessage packet) {
		if (705 == packet.getFunctionId()) {
			FundBalanceResponse obj = new FundBalanceResponse(
					packet.getData());
			marginView.setNeedAmount(obj.getDebtAmount());
			return true;
		}
		if (700 == packet.getFunctionId()) {
			EnableAmountRequest2 obj2 = new EnableAmountRequest2(
					packet.getData());
			// A null result set leaves the available amount untouched. Zero rows show "0", and
			// otherwise the first row's enable amount is used.
			if (obj2.getResultSet() != null) {
				if (obj2.getRowCount() <= 0) {
					entrustView.setAvailableAmount("0");
				} else {
					obj2.setRowIndex(0);
					entrustView.setAvailableAmount(obj2.getEnableAmount());
				}
			}
		}
		// A 700 reply is not consumed here; after updating the form it still goes on to the base
		// handler, as does every function other than 705.
		return super.handleOtherResponse(packet);
	}

	@Override
	protected final void setPrice(String price) {
		// The base handling runs first, then the balance is queried again; it is only sent when
		// contract numbers are hidden.
		super.setPrice(price);
		loadArguments();
	}

	@Override
	public final boolean shouldCheckStock() {
		return false;
	}

	@Override
	protected final boolean isEntrustable() {
		return true;
	}
}
