package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.view.View;

/**
 * A tap on a function row opens that function.
 */
final class ColumnClickListener implements View.OnClickListener {
	final AbstractGeneralFragment fragment;
	final String funId;
	final String funName;

	ColumnClickListener( AbstractGeneralFragment fragment, String funId, String funName ) {
		this.fragment = fragment;
		this.funId = funId;
		this.funName = funName;
	}

	@Override
	public void onClick( View v ) {
		fragment.tradeHelper.openTradeFunction( funId, funName );
	}
}
