/*
 * Shows one stored row as a detail list. The intent's dataset_index picks the row through
 * ActivityNavigator.getTradeAccount, and ViewFactory builds the list adapter from that row and
 * listModel. The intent may also supply the screen's title.
 */
package com.wellebex.winner.application.hsactivity.quote.outerplate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.model.DetailModel;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.ViewFactory;

/**
 * 显示数据集中某一行的内容
 * 
 * 
 */
public class ShowDataSetDetailActivity extends AbstractListActivity {

	private RequestPacket selectedDataSet;
	private String activityTitle;
	private DetailModel listModel;

	public ShowDataSetDetailActivity() {
		super();
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		// The layout must be set before findViewById, or the footer lookup finds nothing.
		setContentView(R.layout.winner_detail_activity);
		LinearLayout footerHolder = (LinearLayout) findViewById(R.id.context_menu_ll);
		if (footerHolder != null) {
			footerHolder.setVisibility(View.GONE);
		}
		Intent intent = getIntent();
		int index = intent.getIntExtra("dataset_index", 0);
		selectedDataSet = ActivityNavigator.getTradeAccount(index);
		activityTitle = intent.getStringExtra("activity_title_key");

		// A key_funcresid of 0, including when the extra is absent, finishes the screen.
		if (intent.getIntExtra("key_funcresid", 0) == 0) {
			finish();
		}

		setListAdapter(ViewFactory.buildViewsFromModel(
				getApplicationContext(), listModel, selectedDataSet));
	}

	@Override
	public CharSequence getCustomeTitle() {
		// Without the title extra, the superclass title is used.
		if (activityTitle == null) {
			return super.getCustomeTitle();
		}
		return activityTitle;
	}
}
