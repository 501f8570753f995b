/*
 * Hosts the IPO screen as a two-page pager: an inquiry list page and a subscription page. Each
 * page is created with its presenter in onWellebexCreate. The custom title bar binds tabs 0 and 1
 * to the pager and finishes the activity from its back button. The launching intent is kept so
 * that the first onResume can choose the starting page from its activity id.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.base.widget.TabItem;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.activity.ipo.fragment.IpoFragment;
import com.wellebex.winner.sharetransfer.activity.ipo.fragment.IpoSecondaryPresenter;
import com.wellebex.winner.sharetransfer.activity.ipo.list.IpoListFragment;
import com.wellebex.winner.sharetransfer.activity.ipo.list.IpoListPresenter;

import java.util.ArrayList;
import java.util.List;

public class TransferIPOActivity extends AbstractTradeActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_transfer_ipo);

		viewPager = (ViewPager) findViewById(R.id.viewpager_transfer_ipo);

		queryModel = new IpoListFragment();
		queryPresenter = new IpoListPresenter(queryModel);

		subscribeModel = new IpoFragment();
		subscribePresenter = new IpoSecondaryPresenter(subscribeModel);

		viewPager.setAdapter(new IpoPagerAdapter(this, getFragmentManager()));

		launchIntent = getIntent();
	}

	@Override
	protected final void initTitleBar() {
		// The tabs are bound to whatever pager viewPager holds when this runs.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.header_ipo_view);
		TransferIPOHeaderView header = (TransferIPOHeaderView) findViewById(R.id.header);
		List<TabItem> tabs = new ArrayList<TabItem>();
		tabs.add(new TabItem(0, "询价"));
		tabs.add(new TabItem(1, "申购"));
		header.bindTabs(tabs, viewPager);
		header.setBackListener(new ActivityFinishListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The id "1-21-30-24-1" opens the 询价 page and "1-21-30-24-2" the 申购 page. Any other id, or
		// none, keeps the current page.
		if (launchIntent != null) {
			String id = launchIntent.getStringExtra("activity_id");
			if ("1-21-30-24-1".equals(id)) viewPager.setCurrentItem(0);
			else if ("1-21-30-24-2".equals(id)) viewPager.setCurrentItem(1);
			// Clearing the intent makes this a one-time choice, so later resumes keep the page the
			// user left on.
			launchIntent = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private IpoPresenter queryPresenter;
	private IpoSecondaryPresenter subscribePresenter;
	IpoListFragment queryModel;
	IpoFragment subscribeModel;
	private ViewPager viewPager;
	private Intent launchIntent;
}
