package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.winner.trades.R;

/**
 * 普通交易首页: the function grid and rows of trade type 1, and the account summary once logged in.
 */
public class TradeFragment extends AbstractGeneralFragment {

	public static TradeFragment newInstance() {
		TradeFragment fragment = new TradeFragment();
		Bundle args = new Bundle();
		args.putInt( "tradeType", 1 );
		fragment.setArguments( args );
		return fragment;
	}

	public TradeFragment() {
		tradeType = 1;
	}

	@Override
	public View createContentView( LayoutInflater inflater, ViewGroup container ) {
		return inflater.inflate( R.layout.fragment_trade_home, container, false );
	}

	/**
	 * Shows the account summary (or hides it) as the login state is now.
	 */
	@Override
	public void refreshData() {
		showLoginFragment( R.id.trade_login_succ_container );
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshData();
	}
}
