/*
 * Turns the ETF subscription view into subscription by money. It relabels the price label,
 * validates the price input as a balance with AmountValidator, and builds a confirmation summary
 * of stock code, name, account and amount.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.winner.tools.AmountValidator;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class ETFMoneyshengouView extends TradeETFshengouView {

	public ETFMoneyshengouView(Context context) {

		super(context);
	}

	public ETFMoneyshengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void initViews() {
		// The base views must exist before the rengou_price label can be relabelled.
		super.initViews();
		((TextView) findViewById(R.id.rengou_price)).setText("申购金额");
	}
	
	@Override
	protected final boolean isAmountValid() {
		boolean result = true;
		// The money amount is typed into priceInput. Any non-zero error code from validateBalance
		// is shown with showErrorToast and makes the result false.
		int errorCode = AmountValidator.validateBalance(priceInput.getText()
				.toString());
		if (errorCode != 0) {
			StringUtils.showErrorToast(errorCode);
			result = false;
		}		
		return result;
	}
	
	@Override
	public final String getSummary() {
		// Builds four lines joined by newlines for the confirmation text.
		String s = "";
		s += "股票代码：" + stockInfo.getStockCode();
		s += "\n股票名称:" + stockInfo.getStockName();
		s += "\n股东账号:" + getSelectedAccount();
		s += "\n申购金额:" + getAmount();
		
		return s;
	}
	
}
