package com.wellebex.winner.application.hsactivity.productstore;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A sortable header column of InvestMoreListViewActivity: its text and its order arrow.
 */
final class SortColumn {
	final InvestMoreListViewActivity activity;
	final TextView text;
	final ImageView img;

	SortColumn(InvestMoreListViewActivity activity, TextView text, ImageView img) {
		this.activity = activity;
		this.text = text;
		this.img = img;
	}
}
