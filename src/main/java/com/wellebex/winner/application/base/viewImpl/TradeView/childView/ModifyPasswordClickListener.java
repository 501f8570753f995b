package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

/**
 * Opens the password page of the account type shown ("1-21-2" general, "1-21-9-6-1" margin).
 */
final class ModifyPasswordClickListener implements View.OnClickListener {
	final AbstractGeneralFragment fragment;

	ModifyPasswordClickListener( AbstractGeneralFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public void onClick( View v ) {
		TradeHomeHelper helper = fragment.tradeHelper;
		Intent intent = new Intent();
		intent.putExtra( "tradeType", helper.tradeType );
		String pageId = helper.tradeType == 3 ? "1-21-9-6-1" : "1-21-2";
		ActivityJumper.navigateChecked( fragment.getActivity(), pageId, intent );
	}
}
