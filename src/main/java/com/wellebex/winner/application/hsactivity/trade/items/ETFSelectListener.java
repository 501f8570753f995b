package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

final class ETFSelectListener implements DialogInterface.OnClickListener {
	final TradeETFAbstractView view;
	
	ETFSelectListener(TradeETFAbstractView outer) {
		view = outer;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// Guard against clicks after the dialog is gone. The option is applied before dismissing.
		if(view.dialog == null) return;
		view.selectOption(view.options[whichButton]);
		view.dialog.dismiss();
		view.dialog = null;
	}
}
