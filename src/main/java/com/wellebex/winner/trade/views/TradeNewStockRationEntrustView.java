/*
 * Entrust form for subscribing to a new issue, built on the normal entrust view. The normal price
 * row is replaced by an issue price label. A code query fetches stock info through
 * NewStockRationHandler, and its reply chain fills the name, quota and available amount. The issue
 * price text serves as both the displayed price and the price sent in eligibility or order
 * requests. Activity id "1-21-70-1" changes the info query flag and the unit suffix in the
 * summary.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.trade.request2.OrderRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.AmountValidator;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public class TradeNewStockRationEntrustView extends TradeNormalEntrustView {
	/**
	 * 代码输入框
	 */
	private EditText codeEditText;

	/**
	 * 可申购额度
	 */
	TextView marketQuotaView;

	/**
	 * 发行价格
	 */
	TextView fxPriceView;

	/**
	 * 请求回调
	 */
	ResponseHandler handler = new NewStockRationHandler(this);

	/**
	 * 证券类别
	 */
	String stockType;

	/**
	 * 存储单位，"1" 为张，"10" 为手
	 */
	String storeUnit;

	public TradeNewStockRationEntrustView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
	}

	public TradeNewStockRationEntrustView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	public TradeNewStockRationEntrustView(Context paramContext) {
		super(paramContext);
	}

	@Override
	protected final void initView(Context paramContext) {
		autoQuery = true;
		inflate(paramContext, R.layout.trade_newstock_buy_activity, this);
		initViews();
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// The normal price row is hidden and the issue price row is shown; getPrice and checkPrice
		// read the issue price instead.
		findViewById(R.id.priceRow).setVisibility(View.GONE);
		findViewById(R.id.fx_price_tablerow).setVisibility(View.VISIBLE);
		this.codeEditText = ((EditText) findViewById(R.id.code_et));
		this.marketQuotaView = ((TextView) findViewById(R.id.market_quota_et));
		this.fxPriceView = ((TextView) findViewById(R.id.fxpriceTV));
	}

	/**
	 * Returns the trimmed issue price, so every parent path that asks for the price gets the issue
	 * price.
	 */
	@Override
	public final String getPrice() {
		return getDefaultTitle();
	}

	@Override
	protected final void onStockResolved() {
		// After the parent's handling, sends a quota query keyed by the first value parsed from
		// stockCode; the reply returns to the shared handler.
		super.onStockResolved();
		TradeRequests.queryNewStockQuota(parseFirstCode(stockCode), stockCode, (Handler) handler);
	}

	/**
	 * Returns the first value getValuesForKey yields for the string, or null when it yields none.
	 */
	public static String parseFirstCode(String str) {
		ArrayList<String> list = TradeHelper.getValuesForKey(str);

		if (list.size() == 0) {
			return null;
		}
		return list.get(0);
	}

	@Override
	public final void loadAccountList(String str) {
		// An empty account string is not passed to the parent.
		if (!TextUtils.isEmpty(str)) {
			super.loadAccountList(str);
		}
	}

	@Override
	public final void clear(boolean version3) {
		// Besides the parent's fields, clears the quota, the issue price and the name field when
		// the layout has one.
		super.clear(version3);
		clearText(marketQuotaView);
		clearText(this.fxPriceView);

		if ((TextView) findViewById(R.id.name_et) != null) {
			clearText((TextView) findViewById(R.id.name_et));
		}
	}

	@Override
	public final void onQueryStock() {
		// stockType is cleared so that a quota reply arriving before the new stock info reads the
		// default enable_amount field.
		this.stockType = null;
		// The flag passed to queryNewStockInfo is true only for activity "1-21-70-1".
		if ("1-21-70-1".equals(((EntrustActivity) getContext()).getActivityId())) {
			TradeRequests.queryNewStockInfo(getCode(), true, handler);
		} else {
			TradeRequests.queryNewStockInfo(getCode(), false, handler);
		}
	}

	/**
	 * 查询可申购数量
	 * 
	 * @param fxPrice
	 *            发行价格
	 * @param paramBoolean
	 *            true:股东账户由代码解析，false:取下拉框所选账户
	 */
	public final void submitNewStockOrder(String fxPrice, boolean paramBoolean) {
		// An empty or non-numeric price sends nothing.
		if (StringUtils.isEmpty(fxPrice))
			return;
		if (StringUtils.isNumeric(fxPrice)) {
			String stockAccount = "";
			// With true, the account is the first value parsed from stockCode, and a null or empty
			// result aborts. With false, it is the spinner text after the first '-': "A-123" gives
			// "123", and text without '-' is used whole.
			if (paramBoolean) {
				stockAccount = parseFirstCode(this.stockCode);
				if (stockAccount == null) {
					return;
				}
				if (stockAccount.length() <= 0)
					return;
			} else {
				String str1 = this.accountSpinner.getSelectedItem().toString();
				int i = str1.indexOf("-");
				stockAccount = str1.substring(i + 1);
			}

			// Trade type one sends an eligibility query and type three sends an order request,
			// both with entrust prop "0" and bs "1". Other trade types send nothing.
			if (TradeHelper.isTypeOneTrade()) {
				EligibilityQueryRequest eligibilityQueryRequest = new EligibilityQueryRequest();
				eligibilityQueryRequest.setStockAccount(stockAccount);
				eligibilityQueryRequest.setExchangeType(getMarketCode());
				eligibilityQueryRequest.setStockCode(getCode());
				eligibilityQueryRequest.setEntrustPrice(fxPrice);
				eligibilityQueryRequest.setEntrustProp("0");
				eligibilityQueryRequest.setEntrustBs("1");
				TradeRequests.sendEligibilityQuery(eligibilityQueryRequest, handler);
			} else if (TradeHelper.isTypeThreeTrade()) {

				OrderRequest orderRequest = new OrderRequest();
				orderRequest.setStockAccount(stockAccount);
				orderRequest.setExchangeType(getMarketCode());
				orderRequest.setStockCode(getCode());
				orderRequest.setEntrustPrice(fxPrice);
				orderRequest.setEntrustProp("0");
				orderRequest.setEntrustBs("1");
				TradeRequests.sendOrderRequest(orderRequest, handler);
			}

			return;
		}
	}

	@Override
	public final String getDefaultTitle() {
		return fxPriceView.getText().toString().trim();
	}

	@Override
	public final boolean checkPrice() {
		// A non-zero code from validatePrice is shown as a message and fails the check.
		int i = AmountValidator.validatePrice(this.fxPriceView.getText().toString());
		if (i != 0) {
			showMessage(i);
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final String getSummary() {
		// Lists account, name if present, code, issue price and amount. For activity "1-21-70-1"
		// the amount gets 张 or 手 from storeUnit, and any other unit gets no suffix.
		StringBuilder builder = new StringBuilder();
		builder.append("股东账户：").append(getSelectedAccount());
		builder.append("\n证券名称：");

		if (!StringUtils.isEmpty(getCodeName())) {
			builder.append(getCodeName());
		}

		builder.append("\n申购代码：").append(getCode());
		builder.append("\n发行价格：").append(getDefaultTitle());
		builder.append("\n申购数量：").append(this.amountEdit.getText().toString());

		if ("1-21-70-1".equals(((EntrustActivity) getContext()).getActivityId())) {
			if ("1".equals(this.storeUnit)) {
				builder.append("张");
			} else if ("10".equals(this.storeUnit)) {
				builder.append("手");
			}
		}

		return builder.toString();
	}

	@Override
	public final void requestStockInfo() {
		// Re-queries the available amount with the current issue price, taking the account from
		// the spinner.
		submitNewStockOrder(this.getDefaultTitle(), false);
	}

}
