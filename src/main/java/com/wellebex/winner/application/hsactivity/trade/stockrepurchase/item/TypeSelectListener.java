package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;
import android.widget.AdapterView;

/**
 * Choosing a financing term (product) shows that product's rate, dates and terms.
 */
final class TypeSelectListener implements AdapterView.OnItemSelectedListener
{
	final RepurchaseNormalView view;

	TypeSelectListener(RepurchaseNormalView view)
	{
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position, long id)
	{
		RepurchaseNormalView.selectProduct(view, position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
