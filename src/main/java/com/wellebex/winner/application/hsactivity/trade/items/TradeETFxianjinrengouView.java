/*
 * Builds an ETF form with one offline linked code group and an amount input, using
 * etf_xianjinrengou_view. The enable_num label serves as balanceView. stockRequest is the only
 * source of name and market, so both are null until it is set. Validation maps three generic
 * amount errors to their rengou_ variants before showing them. Amount and price are the same raw
 * text.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tools.AmountValidator;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class TradeETFxianjinrengouView extends TradeETFAbstractView {
	StockInfoRequest stockRequest;
	TextView upPriceView;
	TextView downPriceView;
	TextView enableNumView;
	EditText priceInput;
	private OfflineLinkageViewGroup rengouGroup;

	public TradeETFxianjinrengouView(Context context) {
		super(context);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		inflate(this.getContext(), R.layout.etf_xianjinrengou_view, this);
		this.enableNumView = (TextView) this.findViewById(R.id.enable_num);
		this.priceInput = (EditText) this.findViewById(R.id.price_amount);
		// Both labels are found here, but no method of this class writes to them.
		this.upPriceView = (TextView) this.findViewById(R.id.rengou_up);
		this.downPriceView = (TextView) this.findViewById(R.id.rengou_down);
		this.rengouGroup = (OfflineLinkageViewGroup) this.findViewById(R.id.LinkedGroup);
		this.rengouGroup.setCodeLabel("\u8ba4\u8d2d\u4ee3\u7801");
		this.rengouGroup.setNameLabel("\u8ba4\u8d2d\u540d\u79f0");
		// Assigned after super.initViews so refreshBalance targets enable_num.
		this.balanceView = this.enableNumView;
		this.rengouGroup.setListener(new XianjinRengouCallback(this));
	}

	@Override
	public final void setKeyboard(MySoftKeyBoard keyboard) {
		keyboard.bindEditText(this.priceInput);
		keyboard.bindEditText(this.rengouGroup.getCodeEdit());
	}

	@Override
	public final void setCode(String code) {
		this.rengouGroup.setCode(code);
	}

	public TradeETFxianjinrengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void clear(boolean clearCode) {
		// clearCode goes to the offline group; the selected account is left as it is.
		this.rengouGroup.clearInputs(clearCode);
		this.priceInput.setText("");
	}

	@Override
	public final boolean isInputValid() {
		if (!this.checkAccount()) {
			return false;
		}
		boolean isamountok = true;
		int errorid = AmountValidator.validateAmount(this.priceInput.getText().toString());
		// Only amountisnull, amountiserror and amountiszero are remapped; any other id is shown
		// exactly as the validator returned it.
		if (errorid != 0) {
			if (errorid == R.string.amountisnull) {
				errorid = R.string.rengou_amountisnull;
			}
			if (errorid == R.string.amountiserror) {
				errorid = R.string.rengou_amountiserror;
			}
			if (errorid == R.string.amountiszero) {
				errorid = R.string.rengou_amountiszero;
			}
			StringUtils.showMessage(errorid);
			isamountok = false;
		}
		return isamountok && this.rengouGroup.checkInput();
	}

	@Override
	public final String getCodeName() {
		// No second source here, so the result is null whenever stockRequest is unset.
		if (this.stockRequest != null) {
			return this.stockRequest.getStockName();
		}
		return null;
	}

	@Override
	public final String getMarketCode() {
		if (this.stockRequest != null) {
			return this.stockRequest.getExchangeType();
		}
		return null;
	}

	@Override
	public final void setFormattedPrice(String afterChange) {
	}

	@Override
	public final String getCode() {
		return this.rengouGroup.getCode();
	}

	@Override
	public final void setPriceText(String afterChange) {
	}

	@Override
	public final String getAmount() {
		return this.getPrice();
	}

	@Override
	public final String getPrice() {
		return this.priceInput.getText().toString();
	}

	@Override
	public final String getSummary() {
		String msg2 = "\u80a1\u7968\u4ee3\u7801\uff1a" + this.rengouGroup.getCode();
		msg2 = msg2 + "\n\u80a1\u7968\u540d\u79f0:" + this.rengouGroup.getName();
		msg2 = msg2 + "\n\u80a1\u4e1c\u8d26\u53f7:" + this.getSelectedAccount();
		msg2 = msg2 + "\n\u8ba4\u8d2d\u91d1\u989d:" + this.getPrice();
		return msg2;
	}
}
