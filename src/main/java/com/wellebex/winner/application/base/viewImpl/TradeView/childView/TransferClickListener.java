package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

/**
 * The transfer button of the account summary opens bank-securities transfer ("1-21-6").
 */
final class TransferClickListener implements View.OnClickListener {
	final LoginSuccFragment fragment;

	TransferClickListener( LoginSuccFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public void onClick( View v ) {
		Intent intent = new Intent();
		intent.putExtra( "tradeType", 1 );
		ActivityJumper.navigateChecked( fragment.getActivity(), "1-21-6", intent );
	}
}
