/*
 * Reacts when a date is picked in one purchase row's spinner. The part of the chosen text
 * extracted with the "-" separator becomes the item's date. A request is then sent with the item's
 * code, price, limit and date, and the returned serial is stored in resultCodes under the stock
 * code so the handler can match the answer to this row.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;

final class PurchaseItemSelectedListener implements
		AdapterView.OnItemSelectedListener {
	final PurchaseAllActivity activity;
	final IpoPurchaseItem item;

	PurchaseItemSelectedListener(PurchaseAllActivity paramPurchaseAllActivity,
			IpoPurchaseItem paramIpoPurchaseItem) {
		this.activity = paramPurchaseAllActivity;
		this.item = paramIpoPurchaseItem;
	}

	@Override
	public final void onItemSelected(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		TextView localTextView = (TextView) paramView;
		String str3 = localTextView.getText().toString().trim();
		String str1 = StringUtils.extractPart(str3, "-");
		this.item.setDate(str1);
		int m = this.activity.sendPurchaseRequest(this.item.getCode(),
				this.item.getPrice(), this.item.getLimit(), this.item.getDate());
		PurchaseAllActivity localPurchaseAllActivity = this.activity;
		Integer localInteger = Integer.valueOf(m);
		// put replaces any earlier serial for the code, so a reply to an older request matches no
		// entry and only the latest reply is applied.
		localPurchaseAllActivity.resultCodes.put(this.item.getCode(),
				localInteger);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
