/*
 * Shows a real-time news list built from one request per configured market. onWellebexCreate sets
 * up the list and its touch handling, then calls onShow. onShow reads the market list and data
 * mode from preferences and sends either NoticeList packets or message-record requests, all
 * answered through handler9. The replies reach showNoticeList or showColligateInfo, which merge
 * each reply into the first one received, build a new adapter and post a task to the UI thread to
 * display it. The title comes from menu config entry "1-44", falling back to the intent title or a
 * fixed string.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.message.MessageRecord;
import com.wellebex.message.NoticeList;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoAdapter;
import com.wellebex.winner.application.hsactivity.info.adapter.ExpandInfoAdapter;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.requirements.MenuConfigEntry;
import com.wellebex.winner.tools.StringUtils;

public class InfoRealtimeActivity extends AbstractActivity {
	ListView listView;

	GestureDetector gestureDetector;
	NoticeList quoteRequest;
	MessageRecord colligateRequest;
	ExpandInfoAdapter listAdapter;
	ColligateInfoAdapter colligateAdapter;
	/**
	 * Set from preferences in onShow; TradeConstants.flagTrue selects NoticeList packets, and any
	 * other value selects message records.
	 */
	String dataMode = "0";
	/**
	 * Forwards list clicks to this activity.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
	
	/**
	 * Receives the reply to every request that onShow sends.
	 */
	private Handler handler9 = new RealtimeMessageHandler(this);
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.info_realtime_activity);
		
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(itemClickListener);
		
		// Every callback of gestureListener returns false, so the detector consumes no gestures.
		gestureDetector = new GestureDetector(this, gestureListener);
		listView.setOnTouchListener(new ListTouchListener(this));
		onShow();
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		MenuConfigEntry menuConfigEntry = null;
		// If the config or its "1-44" entry is missing, getTitle throws and the catch below
		// supplies the title instead.
		try {
			menuConfigEntry = WinnerApplication2.getInstance()
					.getFileManager().getMenuConfigs().get("1-44");
			return menuConfigEntry.getTitle();
		} catch (final Exception e) {
			String title = getIntent().getStringExtra("title");
			// A non-empty intent title is used; otherwise the fixed default applies.
			if (!StringUtils.isEmpty((CharSequence) title)) {
				title = getIntent().getStringExtra("title");
			} else {
				title = "实时资讯";
			}
			return title;
		}
	}
	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
		@Override
        public boolean onDown(final MotionEvent e) {
			return false;
		}

		@Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2,
				final float velocityX, final float velocityY) {
			return false;
		}

		@Override
        public void onLongPress(final MotionEvent e) {// 长按
			return;
		}

		@Override
        public boolean onScroll(final MotionEvent e1, final MotionEvent e2,
				final float distanceX, final float distanceY) {
			return false;
		}

		@Override
        public void onShowPress(final MotionEvent e) {

		}

		@Override
        public boolean onSingleTapUp(final MotionEvent e) {
			return false;
		}
	};



	private void onShow() {
		showProgressDialog();
		dataMode = WinnerApplication2.getInstance().getPreferences().getString("info_data_mode");
		String market = WinnerApplication2.getInstance().getPreferences().getString("xnrealtime_market_type");
		// An unset or empty preference sends no request, so nothing would dismiss the dialog.
		if (StringUtils.isEmpty(market)) {
			dismissProgressDialog();
		}

		// Each comma-separated entry has the form "name-number", and the part after the dash is
		// sent as the service number; for example "a-101,b-102" sends two requests, for services
		// 101 and 102.
		if (market != null) {
			if (market.length() == 0)
				return;
			String[] markets = market.split(",");
			String limit = "20";
			// With more than one market, each request asks for 10 rows instead of 20, so two
			// markets together fill 20 rows.
			if (markets.length > 1) {
				limit = "10";
			}
			if (dataMode.equals(TradeConstants.flagTrue)) {
				for (int i = 0; i < markets.length; i++) {
					market = markets[i].split("-")[1];
					NoticeList request = new NoticeList();
					request.setServiceNo(market);
					request.setStart("1");
					request.setLimit(limit);
					request.setFlags(115);
					ConnectionManager.sendPacket(request, handler9);
				}
			} else {
				for (int i = 0; i < markets.length; i++) {
					TradeRequests.sendMessageRecord(markets[i].split("-")[1], "0", Integer.valueOf(limit)
							.intValue(), handler9);
				}
			}
		}
	}

	/** 合并收到的资讯列表并显示 */
	void showNoticeList(NoticeList list) {
		// The first reply becomes the accumulator and later replies append their rows to it, so
		// the list grows with each market's answer.
		if (quoteRequest == null) {
			quoteRequest = list;
		} else {
			quoteRequest.copyRowsFrom(list);
		}
		// A new adapter over the merged data is built on every reply.
		listAdapter = new ExpandInfoAdapter(getApplicationContext(),
				ExpandInfoTitleView.class);
		listAdapter.setData(quoteRequest);
		// The adapter is attached through runOnUiThread, so this works whatever thread the handler
		// calls from.
		runOnUiThread(new ShowNoticeListTask(this));
	}

	/** 合并收到的综合资讯并显示 */
	void showColligateInfo(MessageRecord record) {
		// Same merging as showNoticeList, but for replies in message-record form.
		if (colligateRequest == null) {
			colligateRequest = record;
		} else {
			colligateRequest.copyRowsFrom(record);
		}
		colligateAdapter = new ColligateInfoAdapter(getApplicationContext(),
				ColligateInfoTitleView.class);
		colligateAdapter.setDataSet(colligateRequest);
		runOnUiThread(new SetAdapterTask(this));
	}

}
