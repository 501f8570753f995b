/*
 * Builds an ETF form with two linked code groups and one numeric input. The stock group reports to
 * GufenhuangouCallback and the offline group reports to GufenhuangouUpdateCallback. The single
 * input's text is returned as both amount and price. The account sent comes from resolveAccount,
 * keyed by stockRequest's exchange type, while input validation checks only the spinner. clear
 * drops the cached account so the next lookup resolves it again.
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

public class TradeETFgufenhuangouView extends TradeETFAbstractView {
	/**
	 * Preferred source of name and exchange type; fallbackRequest is read only while this is null.
	 */
	StockInfoRequest2 stockInfo;
	StockInfoRequest fallbackRequest;
	TextView enableNumView;
	EditText priceInput;
	/**
	 * Supplies the exchange type for getMarketCode and getSelectedAccount; both return null while
	 * it is unset.
	 */
	StockInfoRequest stockRequest;
	private LinkageViewGroup stockGroup;
	private OfflineLinkageViewGroup rengouGroup;

	public TradeETFgufenhuangouView(Context context) {
		super(context);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		inflate(this.getContext(), R.layout.etf_gufenhuangou_view, this);
		this.enableNumView = (TextView) this.findViewById(R.id.enable_num);
		this.priceInput = (EditText) this.findViewById(R.id.price_amount);
		this.rengouGroup = (OfflineLinkageViewGroup) this.findViewById(R.id.rengouLinkedGroup);
		this.rengouGroup.setCodeLabel("\u8ba4\u8d2d\u4ee3\u7801");
		this.rengouGroup.setNameLabel("\u8ba4\u8d2d\u540d\u79f0");
		this.stockGroup = (LinkageViewGroup) this.findViewById(R.id.stockLinkedGroup);
		this.stockGroup.setCodeLabel("\u80a1\u7968\u4ee3\u7801");
		this.stockGroup.setNameLabel("\u80a1\u7968\u540d\u79f0");
		this.stockGroup.setCallback(new GufenhuangouCallback(this));
		this.rengouGroup.setListener(new GufenhuangouUpdateCallback(this));
	}

	public TradeETFgufenhuangouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void setKeyboard(MySoftKeyBoard keyboard) {
		keyboard.bindEditText(this.priceInput);
		keyboard.bindEditText(this.stockGroup.getCodeEdit());
		keyboard.bindEditText(this.rengouGroup.getCodeEdit());
	}

	@Override
	public final void setCode(String code) {
		this.stockGroup.setCode(code);
	}

	@Override
	public final void clear(boolean clearCode) {
		this.stockGroup.clearInputs(clearCode);
		this.priceInput.setText("");
		this.selectedAccount = null;
	}

	public final void clearRengouInputs() {
		this.rengouGroup.clearInputs(true);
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
		return isamountok && this.stockGroup.checkInput() && this.rengouGroup.checkInput();
	}

	@Override
	public final String getSelectedAccount() {
		return this.stockRequest != null ? this.resolveAccount(this.stockRequest.getExchangeType()) : null;
	}

	/**
	 * Keeps the base spinner reading, with dash stripping, available now that getSelectedAccount
	 * resolves instead.
	 */
	public final String getSpinnerAccount() {
		String accTxt = null;
		if (this.accountSpinner.getSelectedItem() != null) {
			accTxt = this.accountSpinner.getSelectedItem().toString();
			if (accTxt.indexOf("-") > 0 && accTxt.length() > accTxt.indexOf("-") + 1) {
				accTxt = accTxt.substring(accTxt.indexOf("-") + 1);
			}
		}
		return accTxt;
	}

	@Override
	public final String getCodeName() {
		if (this.stockInfo != null) {
			return this.stockInfo.getStockName();
		}
		return this.fallbackRequest != null ? this.fallbackRequest.getStockName() : null;
	}

	@Override
	public final String getMarketCode() {
		return this.stockRequest != null ? this.stockRequest.getExchangeType() : null;
	}

	@Override
	public final void setFormattedPrice(String afterChange) {
	}

	/**
	 * The form's code is the offline group's code; the stock group's code comes from getStockCode.
	 */
	@Override
	public final String getCode() {
		return this.rengouGroup.getCode();
	}

	@Override
	public final void setPriceText(String afterChange) {
	}

	public final String getStockCode() {
		return this.stockGroup.getCode();
	}

	@Override
	public final String getAmount() {
		return this.priceInput.getText().toString();
	}

	@Override
	public final String getPrice() {
		return this.priceInput.getText().toString();
	}

	/**
	 * Precondition: stockInfo or fallbackRequest must be set, because fallbackRequest is
	 * dereferenced without a check.
	 */
	public final String getExchangeCode() {
		if (this.stockInfo != null) {
			return this.stockInfo.getExchangeType();
		}
		return this.fallbackRequest.getExchangeType();
	}

	@Override
	public final String getSummary() {
		StringBuilder sb = new StringBuilder();
		sb.append("\u80a1\u4e1c\u8d26\u6237:" + this.getSelectedAccount());
		sb.append("\n\u8ba4\u8d2d\u4ee3\u7801:" + this.rengouGroup.getCode());
		sb.append("\n\u8ba4\u8d2d\u540d\u79f0:" + this.rengouGroup.getName());
		sb.append("\n\u80a1\u7968\u4ee3\u7801\uff1a" + this.stockGroup.getCode());
		sb.append("\n\u80a1\u7968\u540d\u79f0:" + this.stockGroup.getName());
		// An account line is added a second time only when the prompt setting is off.
		if (!StringUtils.isAccountPromptEnabled()) {
			sb.append("\n\u80a1\u4e1c\u8d26\u53f7:" + this.getSelectedAccount());
		}
		sb.append("\n\u6362\u8d2d\u6570\u91cf:" + this.getPrice());
		return sb.toString();
	}
}
