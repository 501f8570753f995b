package com.wellebex.winner.application.hsactivity.productstore;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A sortable header column of MultiFinanMoreListViewActivity: its text and its order arrow.
 */
final class MultiSortColumn {
	final MultiFinanMoreListViewActivity activity;
	final TextView text;
	final ImageView img;

	MultiSortColumn(MultiFinanMoreListViewActivity activity, TextView text, ImageView img) {
		this.activity = activity;
		this.text = text;
		this.img = img;
	}
}
