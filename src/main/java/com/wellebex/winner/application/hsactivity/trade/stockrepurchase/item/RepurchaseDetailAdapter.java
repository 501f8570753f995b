package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoAdapter;

/**
 * The contract details and the repaid contracts of "my repurchases", grouped by buy-back date.
 */
public class RepurchaseDetailAdapter extends SixInfoAdapter
{
	public RepurchaseDetailAdapter(Context context, String fieldName)
	{
		super(context, fieldName);
	}
}
