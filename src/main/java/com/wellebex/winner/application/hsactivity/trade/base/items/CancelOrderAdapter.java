/*
 * Option-button adapter whose button reads 撤单 unless the row's cancel_flag or withdraw_flag equals
 * "0"; then getButtonText returns null and OptionButtonAdapter hides the button for that row.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.text.TextUtils;

public final class CancelOrderAdapter extends OptionButtonAdapter
{

	public CancelOrderAdapter(Context context)
	{
		super(context);
	}

	@Override
	protected final CharSequence getButtonText(int position)
	{
		// Moves the shared record cursor to the raw position before the flags are read.
		tradeData.setRowIndex(position);
		String cancelFlag = tradeData.getString("cancel_flag");
		if (!TextUtils.isEmpty(cancelFlag) && "0".equals(cancelFlag))
		{
			return null;
		}
		String withDrawFlag = tradeData.getString("withdraw_flag");
		if (!TextUtils.isEmpty(withDrawFlag) && "0".equals(withDrawFlag))
		{
			return null;
		}
		return "撤单";
	}
}
