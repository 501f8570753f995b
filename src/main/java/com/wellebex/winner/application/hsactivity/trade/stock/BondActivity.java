/*
 * Runs the bond reverse-repo lending order on the buy-entrust base screen. Submitting either
 * starts in-app eligibility matching through AppropriatenessCheck or goes straight to
 * queryBondEligibility, which builds the order and only shows a confirm dialog. A price change
 * sends an enable-amount query and, when the bond_repo_circuit preference is 0, an eligibility
 * query as well. Replies come back through queryCallback; a function-300 reply fills the available
 * amount and the real-used-days row.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.trade.request5.StockEntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.base.AppropriatenessCheck;
import com.wellebex.winner.trade.base.FundOrderInfo;
import com.wellebex.winner.trades.R;

public class BondActivity extends BuyEntrustActivity {
	protected AppropriatenessCheck eligibilityChecker;
	/**
	 * Shared by the account refresh, the eligibility query and the enable-amount query sent from
	 * this screen.
	 */
	protected ResponseHandler queryCallback = new BondActivityHandler(this);
	private TextView realUsedDayText;
	private LinearLayout realUsedDayRow;
	/**
	 * Cached from preferences in onPriceChanged and read in handleMessage; it stays 0 until the
	 * first price change.
	 */
	private int bondRepoCircuit;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_buystock_activity);
		super.onWellebexCreate(bundle);

		directionText = "委托借出";
		entrustView.setEnableLabel("可逆");

		realUsedDayRow = (LinearLayout) findViewById(R.id.real_used_day_ll);
		realUsedDayText = (TextView) findViewById(R.id.real_used_day_tv);

		setSubmitButtonStyle(1, "借出");

		eligibilityChecker = new AppropriatenessCheck(this,
				new BondActivityCallback(this));
	}

	@Override
	protected final void resetStock(boolean entrustSuccess) {
		super.resetStock(entrustSuccess);
		// The real-used-days row belongs to the previous stock, so it is hidden on every reset.
		realUsedDayRow.setVisibility(View.GONE);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return ("债券逆回购");
	}

	@Override
	protected final void onRefresh() {
		TradeRequests.queryAccountData(queryCallback, null, TradeHelper.getQueryParam());
	}

	public final void queryBondEligibility() {
		// Order fields are side "2" with entrust prop "4", query_flag "A" and registe_sure_flag
		// "1"; the request is passed to the confirm dialog rather than sent here.
		EntrustOrderRequest entrustOrderRequest = new EntrustOrderRequest();
		entrustOrderRequest.setExchangeType(entrustView.getMarketCode());
		entrustOrderRequest.setStockCode(entrustView.getCode());
		entrustOrderRequest.setEntrustAmount(entrustView.getAmount());
		entrustOrderRequest.setEntrustPrice(entrustView.getPrice());
		entrustOrderRequest.setEntrustBs("2");
		entrustOrderRequest.setEntrustProp("4");
		entrustOrderRequest.putString("query_flag", "A");

		WinnerApplication.getInstance().getPreferences().getString("is_elig_check_inside");
		entrustOrderRequest.putString("registe_sure_flag", "1");

		entrustOrderRequest.setStockAccount(entrustView.getSelectedAccount());

		showConfirmDialog(entrustOrderRequest);
	}

	@Override
	protected final void onSubmitDone() {
		// Nothing happens unless isEntrustReady passes; a preference of "1" sends the stock
		// through eligibilityChecker with prop "4", whose result comes back through
		// BondActivityCallback.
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
				queryBondEligibility();
			}
		}
	}

	@Override
	protected final void onPriceChanged(String price) {
		if (stockInfo == null) {
			return;
		}
		// Both queries below need a shareholder account, so a missing one stops here with a toast.
		final String stockAccounts = entrustView.getSelectedAccount();
		if (stockAccounts == null || stockAccounts.length() <= 0) {
			showToast("股东代码不存在!");
			return;
		}

		String entrustPropByPriceType = entrustView.getOrderType();

		// A non-default order type queries with the fixed price "1"; otherwise the typed price
		// must be a non-empty number, for example "abc" returns without any query.
		if (!StringUtils.isEmpty(entrustPropByPriceType)
				&& !TradeConstants.codeZero.equals(entrustPropByPriceType)) {
			// 非默认委托属性时以固定价格查询
			price = "1";
		} else if (StringUtils.isEmpty(price)) {
			return;
		} else if (!StringUtils.isNumber(price)) {
			return;
		} else {
			entrustPropByPriceType = TradeConstants.codeZero.toString();
		}

		if (TradeHelper.isQueryEnabled()) {
			// Re-read on every price change, so handleMessage sees the value that was used for the
			// latest queries.
			bondRepoCircuit = getWinnerApplication().getPreferences().getInt("bond_repo_circuit");
			if (bondRepoCircuit == 0) {
				EligibilityQueryRequest requestPacket = new EligibilityQueryRequest();
				requestPacket.setStockAccount(stockAccounts);
				requestPacket.setExchangeType(entrustView.getMarketCode());
				requestPacket.setStockCode(stockInfo.getProductName());
				requestPacket.setEntrustPrice(entrustView.getPrice());
				requestPacket.setEntrustProp(entrustPropByPriceType);
				requestPacket.setEntrustBs("2");
				TradeRequests.sendEligibilityQuery(requestPacket, queryCallback);
			}
			// Sent whether or not the eligibility query was sent, with entrust prop "4" and the
			// price chosen above.
			TradeRequests.queryEnableAmount(false, queryCallback, stockInfo.getProductName(), stockAccounts,
					false, entrustView.getMarketCode(), "4", price);
		}
	}

	@Override
	protected final String getEntrustNo(final ResponseMessage message) {
		final EntrustOrderRequest entrustRequest = new EntrustOrderRequest(
				message.getData());
		return entrustRequest.getEntrustNo();
	}

	@Override
	protected final boolean handleMessage(ResponseMessage message) {
		switch (message.getFunctionId()) {
		case 300:

			final StockEntrustRequest entrustPacket = new StockEntrustRequest(
					message.getData());
			// With circuit 0 this reply leaves the available amount unchanged.
			if (bondRepoCircuit != 0) {
				entrustView.setAvailableAmount(entrustPacket.getEnableAmount());
			}
			// The used-days display is shown only when the preference is "1" and the stock passes
			// isValidStock.
			if ("1".equals(WinnerApplication.getInstance().getPreferences()
					.getString("is_show_bond_pledge_repo")) && StringUtils.isValidStock(stockInfo)) {
				String fundUsedDay = entrustPacket.getString("fund_used_days");
				if (TextUtils.isEmpty(fundUsedDay)) {
					realUsedDayText.setVisibility(View.GONE);
				} else {
					// The last three characters of the stock name are read as a day count; a name
					// ending in "007" gives 7, so the row shows fund_used_days plus "天", while one
					// ending in "028" gives 28 and hides the row.
					String lastDay = stockInfo.getStockName();
					int realUsedDay;
					if (TextUtils.isEmpty(lastDay)) {
						realUsedDayRow.setVisibility(View.GONE);
						// With 0 the check below still takes the ≤ 14 branch, which sets the row
						// visible again.
						realUsedDay = 0;
					} else {
						// 末三位表示天数
						String lastThreeOfLastDay = lastDay.substring(
								lastDay.length() - 3, lastDay.length());
						realUsedDay = Integer.valueOf(lastThreeOfLastDay);
					}
					if (realUsedDay <= 14) {
						realUsedDayRow.setVisibility(View.VISIBLE);
						realUsedDayText.setVisibility(View.VISIBLE);
						String reUsedDayString = fundUsedDay
								+ "天";
						realUsedDayText.setText(reUsedDayString);
					} else {
						realUsedDayRow.setVisibility(View.GONE);
					}
				}
				// Both branches report the reply as handled, so the base class never sees function
				// 300.
				return true;
			}
			return true;
		default:
			return super.handleMessage(message);
		}
	}
}
