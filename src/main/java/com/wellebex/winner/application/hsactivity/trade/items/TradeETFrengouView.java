/*
 * Builds an ETF form with one linked code group and an amount input, reusing the etf_shengou_view
 * layout with a relabelled amount row. The price is fixed at "1", and a blank amount is reported
 * as "0". The enable_price label becomes balanceView, so the base refreshBalance writes into it.
 * The account in the summary is the spinner text.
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

public class TradeETFrengouView extends TradeETFAbstractView {
	/**
	 * Preferred over stockRequest for name and market; each getter returns null only when both are
	 * unset.
	 */
	StockInfoRequest2 stockInfo;
	EditText priceInput;
	StockInfoRequest stockRequest;
	TextView enablePriceView;
	private LinkageViewGroup stockGroup;

	@Override
	public final void setKeyboard(MySoftKeyBoard keyboard) {
		keyboard.bindEditText(this.priceInput);
		keyboard.bindEditText(this.stockGroup.getCodeEdit());
	}

	public TradeETFrengouView(Context context) {
		super(context);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// The layout is shared with the shengou form, so its labels are overwritten right after
		// inflating.
		inflate(this.getContext(), R.layout.etf_shengou_view, this);
		this.enablePriceView = (TextView) this.findViewById(R.id.enable_price);
		this.priceInput = (EditText) this.findViewById(R.id.price_amount);
		this.stockGroup = (LinkageViewGroup) this.findViewById(R.id.LinkedGroup);
		this.stockGroup.setCodeLabel("\u8ba4\u8d2d\u4ee3\u7801");
		this.stockGroup.setNameLabel("\u80a1\u7968\u540d\u79f0");
		TextView priceLabel = (TextView) this.findViewById(R.id.rengou_price);
		priceLabel.setText("\u8ba4\u8d2d\u91d1\u989d");
		this.stockGroup.setCallback(new RengouCallback(this));
		// Assigned after super.initViews; refreshBalance does nothing before this point.
		this.balanceView = this.enablePriceView;
	}

	public TradeETFrengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void clear(boolean clearCode) {
		this.stockGroup.clearInputs(clearCode);
		this.priceInput.setText("");
	}

	@Override
	public final void setCode(String code) {
		this.stockGroup.setCode(code);
	}

	@Override
	public final boolean isInputValid() {
		if (!this.checkAccount()) {
			return false;
		}
		boolean isamountok = true;
		int errorid = AmountValidator.validateAmount(this.priceInput.getText().toString());
		if (errorid != 0) {
			StringUtils.showMessage(errorid);
			isamountok = false;
		}
		return isamountok && this.stockGroup.checkInput();
	}

	@Override
	public final String getCodeName() {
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
		String amount = this.priceInput.getText().toString();
		if (StringUtils.isBlank(amount)) {
			amount = "0";
		}
		return amount;
	}

	@Override
	public final String getPrice() {
		return "1";
	}

	@Override
	public final String getSummary() {
		String msg2 = "\u80a1\u7968\u4ee3\u7801\uff1a" + this.stockGroup.getCode();
		msg2 = msg2 + "\n\u80a1\u7968\u540d\u79f0:" + this.stockGroup.getName();
		msg2 = msg2 + "\n\u80a1\u4e1c\u8d26\u53f7:" + this.getSelectedAccount();
		msg2 = msg2 + "\n\u8ba4\u8d2d\u91d1\u989d:" + this.getAmount();
		return msg2;
	}
}
