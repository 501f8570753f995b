package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.view.View;

import com.wellebex.winner.data.product.ConfigValue;

/**
 * A tap on the new-stock header opens the new-stock function.
 */
final class NewStockClickListener implements View.OnClickListener {
	final AbstractGeneralFragment fragment;
	final ConfigValue value;

	NewStockClickListener( AbstractGeneralFragment fragment, ConfigValue value ) {
		this.fragment = fragment;
		this.value = value;
	}

	@Override
	public void onClick( View v ) {
		fragment.tradeHelper.openTradeFunction( value.id, value.caption );
	}
}
