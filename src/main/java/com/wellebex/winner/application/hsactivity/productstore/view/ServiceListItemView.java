/*
 * Row view for the service product list, inflated from its own layout with five text fields. Each
 * setter ignores a null or empty value and keeps the text already shown, so a row only changes the
 * fields that have data.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.tools.StringUtils;

public class ServiceListItemView extends BaseListItemView {

	private TextView name;
	private TextView code;
	private TextView price;
	private TextView prodStatus;
	private TextView timeLimit;

	public final void setCode(String value) {
		if (!StringUtils.isEmpty((CharSequence) value)) {
			this.code.setText(value);
		}
	}

	public final void setName(String value) {
		if (!StringUtils.isEmpty((CharSequence) value)) {
			this.name.setText(value);
		}
	}

	public final void setPrice(String value) {
		if (!StringUtils.isEmpty((CharSequence) value)) {
			this.price.setText(value);
		}
	}

	public final void setProdStatus(String value) {
		if (!StringUtils.isEmpty((CharSequence) value)) {
			// The value gets a 个月 suffix, so "3" displays as 3个月.
			this.prodStatus.setText(value + "个月");
		}
	}

	public final void setTimeLimit(String value) {
		if (!StringUtils.isEmpty((CharSequence) value)) {
			this.timeLimit.setText(value);
		}
	}

	public ServiceListItemView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) (context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		// Attaching to this row makes the layout's views its children, which the findViewById
		// calls below rely on.
		inflater.inflate(R.layout.product_service_list_child_view,
				this, true);
		this.name = (TextView) this.findViewById(R.id.name);
		this.code = (TextView) this.findViewById(R.id.code);
		this.price = (TextView) this.findViewById(R.id.price);
		this.prodStatus = (TextView) this.findViewById(R.id.prodstatus);
		this.timeLimit = (TextView) this.findViewById(R.id.timelimit);
	}
}
