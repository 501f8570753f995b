/*
 * Provides the IPO title bar: a sliding tab strip tied to a pager, and a back button. bindTabs
 * attaches the pager and tab list and makes the strip visible. Back taps reach the finish listener
 * only once setBackListener has been called.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.wellebex.winner.application.hsactivity.base.widget.SlidingTabLayout;
import com.wellebex.winner.application.hsactivity.base.widget.TabItem;
import com.wellebex.winner.sharetransfer.R;

import java.util.List;

public class TransferIPOHeaderView extends FrameLayout implements View.OnClickListener {
	public TransferIPOHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public TransferIPOHeaderView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		inflate(getContext(), R.layout.header_transfer_ipo, this);
		tabLayout = (SlidingTabLayout) findViewById(R.id.tab_ipo_title);
		findViewById(R.id.btn_ipo_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Without a back listener the tap is ignored.
		if (v.getId() == R.id.btn_ipo_back && backListener != null) backListener.onFinish();
	}

	public final void setBackListener(FinishListener listener) {
		backListener = listener;
	}

	public final void bindTabs(List<TabItem> models, ViewPager pager) {
		tabLayout.setViewPager(pager, models);
		tabLayout.setVisibility(VISIBLE);
	}

	private SlidingTabLayout tabLayout;
	private FinishListener backListener;
}
