package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;
import android.widget.AdapterView;

/**
 * Another top-up mode means a different kind of amount (shares or money), so the amount and the
 * estimated fees are cleared.
 */
final class ModeSelectListener implements AdapterView.OnItemSelectedListener
{
	final RepurchaseBuchangView view;

	ModeSelectListener(RepurchaseBuchangView view)
	{
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position, long id)
	{
		view.onReset();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
