package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

/**
 * One row of a finance product list: name and code, then three label/value pairs (the third
 * value, R.id.risk, is usually the risk level). FinanceListItemBinder and
 * ProfitModeListItemBinder fill it.
 */
public class FinanceListItemView extends BaseListItemView {

	private TextView name;
	private TextView code;
	private TextView label1;
	private TextView value1;
	private TextView label2;
	private TextView value2;
	private TextView label3;
	private TextView value3;

	public FinanceListItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.product_finance_list_child_view, this, true);
		this.name = (TextView) findViewById(R.id.name);
		this.code = (TextView) findViewById(R.id.code);
		this.label1 = (TextView) findViewById(R.id.label1);
		this.value1 = (TextView) findViewById(R.id.value1);
		this.label2 = (TextView) findViewById(R.id.label2);
		this.value2 = (TextView) findViewById(R.id.value2);
		this.label3 = (TextView) findViewById(R.id.label3);
		this.value3 = (TextView) findViewById(R.id.risk);
	}

	public final void setName(String value) {
		this.name.setText(value == null ? "" : value);
	}

	public final void setCode(String value) {
		this.code.setText(value == null ? "" : value);
	}

	public final void setFirstLabel(String value) {
		this.label1.setText(value);
	}

	public final void setSecondLabel(String value) {
		this.label2.setText(value);
	}

	public final void setThirdLabel(String value) {
		this.label3.setText(value);
	}

	public final void setFirstValue(String value) {
		this.value1.setText(value == null ? "" : value);
	}

	public final void setSecondValue(String value) {
		this.value2.setText(value == null ? "" : value);
	}

	public final void setThirdValue(String value) {
		this.value3.setText(value == null ? "" : value);
	}
}
