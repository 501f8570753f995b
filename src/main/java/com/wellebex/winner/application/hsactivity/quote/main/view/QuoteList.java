package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * 行情列表页面 ("1-21-31-1"): the Shanghai/Shenzhen quote list (indexes, rankings and sector
 * blocks) of the quote home, shown as a screen of its own. The list refreshes only while the
 * screen is in front.
 */
public class QuoteList extends AbstractActivity {

	private HuShenMainView quoteView;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		quoteView = new HuShenMainView(this);
		quoteView.init();
		setContentView(quoteView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		quoteView.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		quoteView.hide();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "行情";
	}
}
