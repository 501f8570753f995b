package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * A/H对照：同一家公司的H股与A股并排，带比价（H股价×汇率/A股价）。loadData asks for the HK dollar
 * exchange rate (219) and the paired quotes (5005); AhMessageHandler fills firstQuotes (H shares)
 * and secondQuotes (A shares) index by index and calls refreshList.
 */
public class AHView extends LinearLayout {

	/**
	 * 最多显示的行数；应答多出一行表示还有更多
	 */
	int maxRows = 50;
	boolean hasMore = false;
	int requestId = 0;
	List<Holding> firstQuotes;
	List<Holding> secondQuotes;
	TextView noticeView;
	private ListView listView;
	private AhAdapter adapter;
	private AhMessageHandler handler = new AhMessageHandler(this);

	public AHView(Context context) {
		super(context);
		init(context);
	}

	public AHView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		listView = new ListView(context);
		adapter = new AhAdapter(context);
		listView.setAdapter(adapter);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		noticeView = new TextView(context);
		noticeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		noticeView.setTextColor(0xFF888888);
		int padding = (int) (8 * getResources().getDisplayMetrics().density);
		noticeView.setPadding(padding, padding / 2, padding, padding / 2);
		addView(noticeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 请求汇率和A/H对照行情
	 */
	public final void loadData() {
		TradeRequests.sendMoneyTypeQuery(handler);
		requestId = TradeRequests.sendAhComparison(handler, (short) 0, (short) (maxRows + 1));
	}

	/**
	 * Pairs the two lists row by row and shows them. Runs on the handler's thread.
	 */
	final void refreshList() {
		List<AhItem> items = new ArrayList<AhItem>();
		if (firstQuotes != null && secondQuotes != null) {
			int count = Math.min(firstQuotes.size(), secondQuotes.size());
			for (int i = 0; i < count; i++) {
				AhItem item = new AhItem();
				item.bind(firstQuotes.get(i), secondQuotes.get(i));
				items.add(item);
			}
		}
		adapter.setItems(items);
	}
}
