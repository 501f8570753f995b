/*
 * Builds an ETF form with one linked code group and an amount input, using etf_shengou_view. The
 * enable_price label doubles as balanceView. Validation runs account, amount and group checks in
 * order, with the amount check in an overridable method. Price is the same as amount, with blank
 * reported as "0". initViews, isAmountValid and getSummary are not final, and priceInput and
 * stockGroup are public.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tools.AmountValidator;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class TradeETFshengouView extends TradeETFAbstractView {
	/**
	 * Public, so code outside the package can read or bind the input directly.
	 */
	public EditText priceInput;
	StockInfoRequest stockRequest;
	StockInfoRequest2 stockInfo;
	TextView enablePriceView;
	public LinkageViewGroup stockGroup;

	public TradeETFshengouView(Context context) {
		super(context);
	}

	@Override
	protected void initViews() {
		super.initViews();
		inflate(this.getContext(), R.layout.etf_shengou_view, this);
		this.enablePriceView = (TextView) this.findViewById(R.id.enable_price);
		this.priceInput = (EditText) this.findViewById(R.id.price_amount);
		this.stockGroup = (LinkageViewGroup) this.findViewById(R.id.LinkedGroup);
		this.stockGroup.setCodeLabel("\u7533\u8d2d\u4ee3\u7801");
		this.stockGroup.setNameLabel("\u80a1\u7968\u540d\u79f0");
		// Points the base balance label at enable_price so refreshBalance fills it.
		this.balanceView = this.enablePriceView;
		this.stockGroup.setCallback(new ShengouCallback(this));
	}

	public TradeETFshengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void setKeyboard(MySoftKeyBoard keyboard) {
		keyboard.bindEditText(this.priceInput);
		keyboard.bindEditText(this.stockGroup.getCodeEdit());
	}

	@Override
	public final void setCode(String code) {
		this.stockGroup.setCode(code);
	}

	@Override
	public final void clear(boolean clearCode) {
		this.stockGroup.clearInputs(clearCode);
		this.enablePriceView.setText("");
		this.priceInput.setText("");
	}

	@Override
	public final boolean isInputValid() {
		return this.checkAccount() && this.isAmountValid() && this.stockGroup.checkInput();
	}

	/**
	 * Protected hook; returns false after showing the validator's message when the id is non-zero.
	 */
	protected boolean isAmountValid() {
		boolean isamountok = true;
		int errorid = AmountValidator.validateAmount(this.priceInput.getText().toString());
		if (errorid != 0) {
			StringUtils.showMessage(errorid);
			isamountok = false;
		}
		return isamountok;
	}

	@Override
	public final String getCodeName() {
		// stockInfo wins; stockRequest is the fallback; null when both are unset.
		if (this.stockInfo != null) {
			return this.stockInfo.getStockName();
		}
		return this.stockRequest != null ? this.stockRequest.getStockName() : null;
	}

	@Override
	public final String getMarketCode() {
		if (this.stockInfo != null) {
			return this.stockInfo.getExchangeType();
		}
		return this.stockRequest != null ? this.stockRequest.getExchangeType() : null;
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
		// Example: a blank input gives "0", while "100" gives "100".
		String amount = this.priceInput.getText().toString();
		if (StringUtils.isBlank(amount)) {
			amount = "0";
		}
		return amount;
	}

	@Override
	public final String getPrice() {
		return this.getAmount();
	}

	@Override
	public String getSummary() {
		String msg2 = "\u80a1\u7968\u4ee3\u7801\uff1a" + this.stockGroup.getCode();
		msg2 = msg2 + "\n\u80a1\u7968\u540d\u79f0:" + this.stockGroup.getName();
		msg2 = msg2 + "\n\u80a1\u4e1c\u8d26\u53f7:" + this.getSelectedAccount();
		msg2 = msg2 + "\n\u7533\u8d2d\u6570\u91cf:" + this.getAmount();
		return msg2;
	}
}
