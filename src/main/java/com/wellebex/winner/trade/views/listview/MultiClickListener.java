/*
 * Turns taps on a row's three action areas into one menu callback, carrying the row position from
 * the view tag and an action code of -1, 0 or 1 chosen by view id.
 */
package com.wellebex.winner.trade.views.listview;

import android.view.View;

import com.wellebex.winner.trades.R;

final class MultiClickListener implements View.OnClickListener
{
	final TitleListAdapter adapter;

	MultiClickListener(TitleListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		int position = (Integer) v.getTag();
		// A view id outside the three checked falls through with code 0.
		int type = 0;
		if (v.getId() == R.id.multi_tv)
		{
			type = -1;
		}
		else if (v.getId() == R.id.multi_tv1)
		{
			type = 0;
		}
		else if (v.getId() == R.id.withdrawals)
		{
			type = 1;
		}

		if (adapter.menuListener != null)
		{
			adapter.menuListener.onMenuClick(position, type);
		}
	}
}
