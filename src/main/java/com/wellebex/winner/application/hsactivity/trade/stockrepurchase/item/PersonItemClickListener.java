package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseNormalEntrustPage;

/**
 * A specific product opens the pledge entrust page with the specific-product form on that product.
 */
final class PersonItemClickListener implements AdapterView.OnItemClickListener
{
	final RepurchaseProductView view;

	PersonItemClickListener(RepurchaseProductView view)
	{
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		Intent intent = new Intent(view.context, RepurchaseNormalEntrustPage.class);
		intent.putExtra("position", position);
		intent.putExtra("person", true);
		view.context.startActivity(intent);
	}
}
