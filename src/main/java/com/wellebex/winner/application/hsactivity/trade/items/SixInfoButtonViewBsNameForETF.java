/*
 * A six-field trade row that takes its default color from column 0 of the bound record and shows
 * its button only for records with a non-zero cancel_flag and a non-zero entrust_amount.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.StringUtils;

public class SixInfoButtonViewBsNameForETF extends SixTradeButtonView {
	
	public SixInfoButtonViewBsNameForETF(Context context) {
		super(context);
	}

	@Override
	protected final void bindExtra(MultiRecordResponse record) {
		super.bindExtra(record);
		
		defaultColor = getColorFor(record, 0);
	}
	
	@Override
	protected final boolean canShowButton(RequestPacket r){
		// Example: cancel_flag "1" with entrust_amount "100" shows the button. A cancel_flag of
		// "0", or an amount that isZero reports as zero, hides it.
		if (Integer.valueOf(r.getString("cancel_flag")) != 0
				 && !StringUtils.isZero(Float.valueOf(r.getString("entrust_amount")))) {
			return true;
		}
		return false;		
	}
	
}
