package com.wellebex.winner.application.hsactivity.productstore.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes a row click to the list's onItemClick, which opens the product's detail.
 */
final class ProductItemClickListener implements AdapterView.OnItemClickListener {

	final ProductBaseListView listView;

	ProductItemClickListener(ProductBaseListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.listView.onItemClick(position);
	}
}
