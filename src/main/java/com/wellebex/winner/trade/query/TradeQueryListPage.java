/*
 * A tab page listing query menu entries. onCreatePage inflates the layout and wires in
 * ItemClickHandler, and each requestPageFocus rereads the items from the provider and sets a fresh
 * adapter. onCreatePage must run first, since the list view is only found there.
 */
package com.wellebex.winner.trade.query;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.winner.trade.model.TradeResult;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;

import java.util.List;

public class TradeQueryListPage extends TabPage {

	private ListView listView;
	private QueryItemsProvider dataProvider;
	/**
	 * Package-visible so ItemClickHandler can look up the tapped row. It keeps its last value, or
	 * null, while no provider is set.
	 */
	List<TradeResult> items;

	private AdapterView.OnItemClickListener itemClickListener = new ItemClickHandler(this);

	public TradeQueryListPage(Context context) {
		super(context);
	}

	public TradeQueryListPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onCreatePage() {
		inflate(getContext(), R.layout.trade_query_listview, this);

		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(itemClickListener);

	}

	@Override
	protected final void requestPageFocus() {
		if (dataProvider != null) {
			items = dataProvider.getItems();
		}
		TradeQueryAdapter adapter = new TradeQueryAdapter(getContext());
		adapter.setItems(items);
		listView.setAdapter(adapter);
	}

	public final void setDataProvider(QueryItemsProvider provider) {
		dataProvider = provider;
	}

}
