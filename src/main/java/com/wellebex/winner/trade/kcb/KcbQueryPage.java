/*
 * Shows a list of query entries taken from a QueryItemsProvider and opens the chosen entry through
 * QueryItemClickListener. The provider is set by setQuery, and the list is rebuilt from it each
 * time the page gains focus. results holds the same list the adapter shows, so click positions map
 * to entries.
 */
package com.wellebex.winner.trade.kcb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.winner.trade.query.QueryItemsProvider;
import com.wellebex.winner.trade.query.TradeQueryAdapter;
import com.wellebex.winner.trade.model.TradeResult;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;

import java.util.List;

public class KcbQueryPage extends TabPage {

	private ListView listView;
	private QueryItemsProvider queryModel;
	/**
	 * Package-private so QueryItemClickListener can read the entry at a clicked position; stays
	 * null until the first focus with a provider set.
	 */
	List<TradeResult> results;
	private boolean needRefresh;
	private AdapterView.OnItemClickListener itemClickListener = new QueryItemClickListener(this);

	public KcbQueryPage(Context context) {
		super(context);
	}

	public KcbQueryPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onCreatePage() {
		inflate(getContext(), R.layout.trade_query_listview, this);
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Does nothing until setQuery has supplied a provider, so the list stays empty until then.
	 */
	@Override
	protected final void requestPageFocus() {
		if (queryModel != null) {
			results = queryModel.getItems();
			TradeQueryAdapter adapter = new TradeQueryAdapter(getContext());
			adapter.setItems(results);
			listView.setAdapter(adapter);
			needRefresh = false;
		}
	}
	
	public final void setQuery(QueryItemsProvider queryModel){
		this.queryModel = queryModel;
	}
}
