/*
 * Runs the bond repurchase (financing buy) order on the sell-entrust base screen, with direction
 * "1" and side "1". Submitting either starts AppropriatenessCheck matching or calls
 * sendRepurchaseQuery, which builds the order and shows a confirm dialog. A price change sends a
 * bond-financing query when bond_repo_circuit is 0, and an eligibility query otherwise. Function
 * 409 and 301 replies both set the available amount.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.trade.request5.BondFinancingRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.base.AppropriatenessCheck;
import com.wellebex.winner.trade.base.FundOrderInfo;
import com.wellebex.winner.trades.R;

public class BondRepurchaseActivity extends SellEntrustActivity {
	protected AppropriatenessCheck eligibilityChecker;

	/**
	 * Receives the account refresh, the bond-financing query and the eligibility query sent from
	 * this screen.
	 */
	protected ResponseHandler queryCallback = new BondRepurchaseHandler(this);

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_buystock_activity);
		super.onWellebexCreate(bundle);
		setDirectionType("1");
		directionText = "委托买入";
		entrustView.setEnableLabel("可融");

		setSubmitButtonStyle(0, "买入");

		eligibilityChecker = new AppropriatenessCheck(this,
				new BondRepurchaseCallback(this));
	}

	public final void sendRepurchaseQuery() {
		// Same order fields as the lending screen except side "1"; it goes only to the confirm
		// dialog.
		EntrustOrderRequest entrustOrderRequest = new EntrustOrderRequest();
		entrustOrderRequest.setExchangeType(entrustView.getMarketCode());
		entrustOrderRequest.setStockCode(entrustView.getCode());
		entrustOrderRequest.setEntrustAmount(entrustView.getAmount());
		entrustOrderRequest.setEntrustPrice(entrustView.getPrice());
		entrustOrderRequest.setEntrustBs("1");
		entrustOrderRequest.setEntrustProp("4");
		entrustOrderRequest.putString("query_flag", "A");
		entrustOrderRequest.putString("registe_sure_flag", "1");
		entrustOrderRequest.setStockAccount(entrustView.getSelectedAccount());

		showConfirmDialog(entrustOrderRequest);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return ("债券回购");
	}

	@Override
	protected final void onRefresh() {
		TradeRequests.queryAccountData(queryCallback, null, TradeHelper.getQueryParam());
	}

	@Override
	protected final void onSubmitDone() {
		// The preference value "1" selects in-app matching with entrust prop "4", whose result
		// comes through BondRepurchaseCallback.
		if (isEntrustReady()) {
			if (WinnerApplication.getInstance().getPreferences()
					.getString("is_elig_check_inside").equals("1")) {
				String exchangeType = entrustView.getMarketCode();
				String stockAccount = entrustView.getSelectedAccount();
				String stockCode = entrustView.getCode();

				FundOrderInfo fundOrderInfo = new FundOrderInfo(stockCode,
						exchangeType, stockAccount, "4");
				eligibilityChecker.startMatch(fundOrderInfo);

			} else {
				sendRepurchaseQuery();
			}
		}
	}

	@Override
	protected final void onPriceChanged(final String price) {
		if (stockInfo == null) {
			return;
		}

		final String stockAccount = entrustView.getSelectedAccount();
		// Both queries below need a shareholder account.
		if (stockAccount == null || stockAccount.length() <= 0) {
			showToast("股东代码不存在!");
			return;
		}

		String entrustPropByPriceType = entrustView.getOrderType();

		// With a default or empty order type the price must be a non-empty number before any query
		// is sent; other order types skip this check. Neither request below carries the price.
		if (StringUtils.isEmpty(entrustPropByPriceType)
				|| TradeConstants.codeZero.equals(entrustPropByPriceType)) {
			if (StringUtils.isEmpty(price)) {
				return;
			}
			if (!StringUtils.isNumber(price)) {
				return;
			}
			TradeConstants.codeZero.toString();
		}

		if (TradeHelper.isQueryEnabled()) {
			// Circuit 0 sends only the financing query and returns, so the eligibility query is
			// never sent in the same call.
			if (getWinnerApplication().getPreferences()
					.getInt("bond_repo_circuit") == 0) {
				BondFinancingRequest requestPacket = new BondFinancingRequest();
				requestPacket.setStockAccount(stockAccount);
				requestPacket.setExchangeType(entrustView.getMarketCode());
				requestPacket.setStockCode(stockInfo.getProductName());
				TradeRequests.sendBondFinancingQuery(requestPacket, queryCallback);
				return;
			}
			EligibilityQueryRequest eligibilityRequest = new EligibilityQueryRequest();
			eligibilityRequest.setStockAccount(stockAccount);
			eligibilityRequest.setExchangeType(entrustView.getMarketCode());
			eligibilityRequest.setStockCode(stockInfo.getProductName());
			eligibilityRequest.setEntrustProp("4");
			eligibilityRequest.setEntrustBs("1");
			TradeRequests.sendEligibilityQuery(eligibilityRequest, queryCallback);
		}
	}

	@Override
	protected final String getEntrustNo(ResponseMessage message) {
		EntrustOrderRequest entrustRequest = new EntrustOrderRequest(
				message.getData());
		return entrustRequest.getEntrustNo();
	}

	@Override
	protected final boolean handleMessage(ResponseMessage message) {
		switch (message.getFunctionId()) {
		// The bond financing amount becomes the available amount.
		case 409:

			BondFinancingRequest entrustPacket = new BondFinancingRequest(
					message.getData());
			entrustView.setAvailableAmount(entrustPacket
					.getBondFinAmount());
			return true;
		// The eligibility reply's enable amount becomes the available amount.
		case 301:
			EligibilityQueryRequest eligbility = new EligibilityQueryRequest(
					message.getData());
			entrustView.setAvailableAmount(eligbility.getEnableAmount());
			return true;
		default:
			return super.handleMessage(message);
		}
	}
}
