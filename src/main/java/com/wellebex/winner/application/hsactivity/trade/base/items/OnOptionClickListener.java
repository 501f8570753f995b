/*
 * Callback receiving the row position whose option button was tapped.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

public interface OnOptionClickListener
{
	public void onOptionClick(int position);
}
