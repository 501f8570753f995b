package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

final class ETFDismissListener implements DialogInterface.OnClickListener {
	final TradeETFAbstractView view;
	
	ETFDismissListener(TradeETFAbstractView outer) {
		view = outer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// The null check makes clicks after dismissal no-ops. whichButton must index into options.
		if(view.dialog == null) return;
		view.dialog.dismiss();
		view.dialog = null;
		view.selectedOption = view.options[whichButton];
		
		//发起查询
		EtfQueryHandler handler = new EtfQueryHandler(view);
		handler.sendEmptyMessage(0);
	}
}
