/*
 * When a contract number is chosen, moves the shared response to that row and stores its serial_no
 * in the view. It then fills the needed amount by query type: "rz" reads a debit balance, while
 * "rq" reads a debit amount and also copies the stock code into the code field.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.tools.StringUtils;

final class MarginSerialSelectListener implements AdapterView.OnItemSelectedListener{

	final SetMarginAdapterTask outer;

	MarginSerialSelectListener(SetMarginAdapterTask o) {
		this.outer = o;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		TradeMarginEntrustView.clearText(outer.view.needAmountView);
		// The spinner item id is used directly as the response row index, so the adapter's ids
		// must follow the response's row order.
		outer.response.setRowIndex((int) id);
		outer.view.unusedText = outer.response
				.getString("serial_no");
		if ("rz".equals(outer.view.queryType)) {
			// debit_balance_sell is preferred, and debit_balance is read only when that first
			// field is blank. The needed-amount row is made visible only for a non-empty result.
			String amount = outer.response.getString(
					"debit_balance_sell");
			if (StringUtils.isBlank(amount)) {
				amount = outer.response.getString("debit_balance");
			}
			if (!StringUtils.isEmpty((CharSequence) amount)) {
				outer.view.needAmountRow
						.setVisibility(View.VISIBLE);
			}
			outer.view.setNeedAmount(amount);
		}
		if ("rq".equals(outer.view.queryType)) {
			String amount = outer.response
					.getString("ent_debit_amount");
			if (StringUtils.isBlank(amount)) {
				amount = outer.response.getString("debit_amount");
			}
			if (!StringUtils.isEmpty((CharSequence) amount)) {
				outer.view.needAmountRow
						.setVisibility(View.VISIBLE);
			}
			outer.view.codeEdit.setText(outer.response
					.getString("stock_code"));
			outer.view.setNeedAmount(amount);
		}
	}
	


	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
		// Do nothing
	}

}
