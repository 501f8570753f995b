package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.Fragment;
import android.app.FragmentManager;

import com.wellebex.winner.application.hsactivity.base.adapter.FragmentPagerBaseAdapter;

import java.util.List;

/**
 * The trade home's fragment pages, in the order given.
 */
final class TradePagerAdapter extends FragmentPagerBaseAdapter {
	private final List<Fragment> fragments;

	TradePagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
		super(fragmentManager);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	final Fragment getFragment(int position) {
		return fragments.get(position);
	}
}
