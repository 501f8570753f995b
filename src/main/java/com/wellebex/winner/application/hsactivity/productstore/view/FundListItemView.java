package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

/**
 * One row of a fund list: name, code and risk level, and two label/value pairs whose meaning
 * follows the fund's profit mode (see FundListItemBinder).
 */
public class FundListItemView extends BaseListItemView {

	private TextView name;
	private TextView code;
	private TextView riskLevel;
	private TextView leftLabel;
	private TextView leftValue;
	private TextView rightLabel;
	private TextView rightValue;

	public FundListItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.product_fund_list_child_view, this, true);
		this.name = (TextView) findViewById(R.id.name);
		this.code = (TextView) findViewById(R.id.code);
		this.riskLevel = (TextView) findViewById(R.id.risk);
		this.leftLabel = (TextView) findViewById(R.id.label1);
		this.leftValue = (TextView) findViewById(R.id.value1);
		this.rightLabel = (TextView) findViewById(R.id.label2);
		this.rightValue = (TextView) findViewById(R.id.value2);
	}

	public final void setName(String value) {
		this.name.setText(value == null ? "" : value);
	}

	public final void setCode(String value) {
		this.code.setText(value == null ? "" : value);
	}

	public final void setRiskLevel(String value) {
		this.riskLevel.setText(value == null ? "" : value);
	}

	public final void setLeftLabel(String value) {
		this.leftLabel.setText(value);
	}

	public final void setLeftValue(String value) {
		this.leftValue.setText(value == null ? "" : value);
	}

	public final void setRightLabel(String value) {
		this.rightLabel.setText(value);
	}

	public final void setRightValue(String value) {
		this.rightValue.setText(value == null ? "" : value);
	}
}
