package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeReportAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;
import com.wellebex.winner.application.hsactivity.trade.items.StockCallback;
import com.wellebex.winner.application.hsactivity.trade.items.StockSelectListener;
import com.wellebex.winner.application.hsactivity.trade.items.TReportCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Option T-quote list: a row of expiry tabs over the strike rows (call | strike | put), the rows
 * drawn by the trade T-report adapter. Checking a tab passes its expiry key to the report
 * listener, which requests the rows of that expiry; a tap on a contract goes to the stock
 * callback (trade), the stock listener is kept for opening the quote of a contract.
 */
public class StockOptionDetailListView extends LinearLayout {

	private RadioGroup dateGroup;
	private ListView listView;
	private TradeReportAdapter adapter;
	private TReportCallback reportListener;

	private final CompoundButton.OnCheckedChangeListener tabListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Only the newly checked tab asks for its rows; unchecking does nothing.
			if (!isChecked || reportListener == null) {
				return;
			}
			reportListener.onReportSelected(buttonView.getTag().toString(), new ArrayList<OptionEntry>());
		}
	};

	public StockOptionDetailListView(Context context) {
		super(context);
		initViews();
	}

	public StockOptionDetailListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		setOrientation(VERTICAL);
		inflate(getContext(), R.layout.quote_option_detail_list_view, this);
		dateGroup = (RadioGroup) findViewById(R.id.option_date_group);
		listView = (ListView) findViewById(R.id.option_treport_list);
		adapter = new TradeReportAdapter(getContext());
		listView.setAdapter(adapter);
	}

	public final void setListener(TReportCallback listener) {
		this.reportListener = listener;
	}

	public final void setListener(StockSelectListener listener) {
		adapter.setSelectCallback(listener);
	}

	public final void setListener(StockCallback callback) {
		adapter.setDetailCallback(callback);
	}

	/**
	 * Builds one tab per expiry ("到期日\n(N天)") and checks the first, which requests its rows.
	 * An empty list leaves no tabs.
	 */
	public final void setData(ArrayList<ExpireDateItem> dates) {
		dateGroup.removeAllViews();
		for (int i = 0; i < dates.size(); i++) {
			ExpireDateItem item = dates.get(i);
			RadioButton button = new RadioButton(getContext());
			button.setId(View.generateViewId());
			button.setText(item.expDate + "\n(" + item.numDate + "天)");
			button.setTag(item.expDate);
			button.setOnCheckedChangeListener(tabListener);
			dateGroup.addView(button);
		}
		if (dates.size() > 0) {
			((RadioButton) dateGroup.getChildAt(0)).setChecked(true);
		}
	}

	/**
	 * Shows the given rows; the list is kept, so later changes to it show after refresh.
	 */
	public final void setData(List<OptionEntry> rows) {
		adapter.setItems(rows);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Redraws the rows after their prices changed.
	 */
	public final void refresh() {
		adapter.notifyDataSetChanged();
	}
}
