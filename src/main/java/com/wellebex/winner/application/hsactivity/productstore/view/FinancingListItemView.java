package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

/**
 * One row of a financing product list: the product name and its description.
 */
public class FinancingListItemView extends BaseListItemView {

	private TextView name;
	private TextView description;

	public FinancingListItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.product_financing_list_child_view, this, true);
		this.name = (TextView) findViewById(R.id.name);
		this.description = (TextView) findViewById(R.id.description);
	}

	public final void setName(String value) {
		this.name.setText(value == null ? "" : value);
	}

	public final void setDescription(String value) {
		this.description.setText(value == null ? "" : value);
	}
}
