/*
 * Builds an ETF form that reuses etf_shengou_view. It hides the enable-price row and shows a
 * portion row instead. It replaces the base spinner listener with ShuhuiSpinnerListener and never
 * sets balanceView, so refreshBalance does nothing. queryRedeemableShares builds a
 * StockEntrustRequest from the current stock info and spinner account, and sends it with handler
 * as the target. Amount validation is done locally instead of through AmountValidator.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.trade.request5.StockEntrustRequest;
import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class TradeETFshuhuiView extends TradeETFAbstractView {
	EditText priceInput;
	TextView shuhuiPortionView;
	/**
	 * The only source for queryRedeemableShares; name and market fall back to stockRequest when
	 * this is null.
	 */
	StockInfoRequest2 stockInfo;
	StockInfoRequest stockRequest;
	LinkageViewGroup stockGroup;
	private TableRow enablePriceRow;
	private TableRow shuhuiPortionRow;
	/**
	 * Created by its field initialiser after the base constructor returns, so it is still null
	 * while initViews runs. It is the reply target of queryRedeemableShares.
	 */
	Handler handler = new ShuhuiHandler(this);

	public TradeETFshuhuiView(Context context) {
		super(context);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		inflate(this.getContext(), R.layout.etf_shengou_view, this);
		this.enablePriceRow = (TableRow) this.findViewById(R.id.enable_price_row);
		// With this row hidden and balanceView never assigned, refreshBalance skips the query for
		// this form.
		this.enablePriceRow.setVisibility(View.GONE);
		this.priceInput = (EditText) this.findViewById(R.id.price_amount);
		this.stockGroup = (LinkageViewGroup) this.findViewById(R.id.LinkedGroup);
		this.stockGroup.setCodeLabel("\u8d4e\u56de\u4ee3\u7801");
		this.stockGroup.setNameLabel("\u80a1\u7968\u540d\u79f0");
		this.shuhuiPortionRow = (TableRow) this.findViewById(R.id.enable_shuhui_portion_row);
		this.shuhuiPortionRow.setVisibility(View.VISIBLE);
		this.shuhuiPortionView = (TextView) this.findViewById(R.id.enable_shuhui_portion);
		// Replaces the AccountSpinnerListener set by the base initViews, which no longer receives
		// selection events.
		this.accountSpinner.setOnItemSelectedListener(new ShuhuiSpinnerListener(this));
		this.stockGroup.setCallback(new ShuhuiCallback(this));
	}

	public TradeETFshuhuiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void setCode(String code) {
		this.stockGroup.setCode(code);
	}

	@Override
	public final String getMarketCode() {
		if (this.stockInfo != null) {
			return this.stockInfo.getExchangeType();
		}
		return this.stockRequest != null ? this.stockRequest.getExchangeType() : null;
	}

	@Override
	public final void setKeyboard(MySoftKeyBoard keyboard) {
		keyboard.bindEditText(this.priceInput);
		keyboard.bindEditText(this.stockGroup.getCodeEdit());
	}

	@Override
	public final void clear(boolean clearCode) {
		this.stockGroup.clearInputs(clearCode);
		this.priceInput.setText("");
		this.shuhuiPortionView.setText("");
	}

	@Override
	public final boolean isInputValid() {
		return this.checkAccount() && this.validateAmount() && this.stockGroup.checkInput();
	}

	/**
	 * Rejects empty text as null, then parses. Values strictly between -0.0001 and 0.0001 are
	 * zero, for example "0.00005", and values at or below -0.0001 are negative, for example
	 * "-0.5". Text that does not parse, such as "abc", is an error. "0.0001" and "1e3" pass.
	 */
	private boolean validateAmount() {
		String valStr = this.priceInput.getText().toString();
		int errResourceId = 0;
		if (StringUtils.isEmpty(valStr)) {
			errResourceId = R.string.amountisnull;
		} else {
			try {
				double amount = Double.parseDouble(valStr);
				if (amount > -1.0E-4d && amount < 1.0E-4d) {
					errResourceId = R.string.amountiszero;
				} else if (amount <= -1.0E-4d) {
					errResourceId = R.string.amountisnegative;
				}
			} catch (NumberFormatException e) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				errResourceId = R.string.amountiserror;
			}
		}
		if (errResourceId != 0) {
			StringUtils.showMessage(errResourceId);
			return false;
		}
		return true;
	}

	@Override
	public final String getCodeName() {
		if (this.stockInfo != null) {
			return this.stockInfo.getStockName();
		}
		return this.stockRequest != null ? this.stockRequest.getStockName() : null;
	}

	@Override
	public final void setFormattedPrice(String afterChange) {
	}

	@Override
	public final String getCode() {
		return this.stockGroup.getCode();
	}

	@Override
	public final void setPriceText(String afterChange) {
	}

	@Override
	public final String getAmount() {
		return this.priceInput.getText().toString();
	}

	@Override
	public final String getPrice() {
		return this.priceInput.getText().toString();
	}

	@Override
	public final String getSummary() {
		String msg2 = "\u80a1\u7968\u4ee3\u7801\uff1a" + this.stockGroup.getCode();
		msg2 = msg2 + "\n\u80a1\u7968\u540d\u79f0:" + this.stockGroup.getName();
		msg2 = msg2 + "\n\u80a1\u4e1c\u8d26\u53f7:" + this.getSelectedAccount();
		msg2 = msg2 + "\n\u8d4e\u56de\u6570\u91cf:" + this.getPrice();
		return msg2;
	}

	/**
	 * Runs only when the group has a non-empty code and stockInfo is set. Exchange type and code
	 * are taken from stockInfo, not from the group's text. The account is the spinner reading.
	 */
	static void queryRedeemableShares(TradeETFshuhuiView view) {
		String code = view.stockGroup.getCode();
		if (code != null && code.length() > 0 && view.stockInfo != null) {
			StockEntrustRequest query = new StockEntrustRequest();
			query.setSubSystemNo(103);
			query.setStockAccount(view.getSelectedAccount());
			query.setExchangeType(view.stockInfo.getExchangeType());
			query.setStockCode(view.stockInfo.getStockCode());
			// When StringUtils.isEmpty rejects the configured value, "N" is used instead.
			String entrustProp = WinnerApplication2.getInstance().getConfig().getValue("etf_available_redemption_entrust_prop");
			if (!StringUtils.isEmpty(entrustProp)) {
				query.setEntrustProp(entrustProp);
			} else {
				query.setEntrustProp("N");
			}
			query.setQueryType("2");
			// The reply goes to handler, a ShuhuiHandler built with this view.
			TradeRequests.sendRequest(query, view.handler);
		}
	}
}
