package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoAdapter;

/**
 * The repayment calendar of "my repurchases": the expected payments (reason, estimated amount) grouped by their buy-back date.
 */
public class RepurchaseCalendarAdapter extends SixInfoAdapter
{
	public RepurchaseCalendarAdapter(Context context, String fieldName)
	{
		super(context, fieldName);
	}
}
