package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseNormalEntrustPage;

/**
 * A normal product opens the pledge entrust page on that product.
 */
final class NormalItemClickListener implements AdapterView.OnItemClickListener
{
	final RepurchaseProductView view;

	NormalItemClickListener(RepurchaseProductView view)
	{
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		Intent intent = new Intent(view.context, RepurchaseNormalEntrustPage.class);
		intent.putExtra("position", position);
		intent.putExtra("person", false);
		view.context.startActivity(intent);
	}
}
