package com.wellebex.winner.application.hsactivity.quote.hk;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * 港股AH（1-14-1）：the A/H comparison list on a screen of its own.
 */
public class AHActivity extends AbstractActivity {

	/**
	 * 港币兑人民币汇率，由 219 应答更新，所有行的比价都用它
	 */
	public static double exchangeRate = 1.0;

	private AHView ahView;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		ahView = new AHView(this);
		setContentView(ahView);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "A/H对照";
	}

	@Override
	protected void onResume() {
		super.onResume();
		ahView.loadData();
	}
}
