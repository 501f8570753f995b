/*
 * Adapter from the option-click listener interface to the activity; each click passes its index
 * unchanged to handleOptionClick, with no range check here.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.items.OnOptionClickListener;

final class OptionActionForwarder implements OnOptionClickListener
{
	final AbstractTradeOptionActivity activity;
	
	OptionActionForwarder(AbstractTradeOptionActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onOptionClick(int index)
	{
		activity.handleOptionClick(index);
	}
}
