/*
 * Shows each TradeResult's name as one text row. It reuses the convertView the list passes in and
 * inflates the item layout only when there is none. Every item must be a TradeResult, or the cast
 * fails.
 */
package com.wellebex.winner.trade.query;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.adapter.ListBaseAdapter;
import com.wellebex.winner.trade.model.TradeResult;
import com.wellebex.winner.trades.R;

public final class TradeQueryAdapter extends ListBaseAdapter {

	public TradeQueryAdapter(Context context) {
		super(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.trade_query_listview_item, null);
		}
		TextView text = (TextView) convertView.findViewById(R.id.text);
		TradeResult item = (TradeResult) getItem(position);
        text.setText(item.getName());
		return convertView;
	}

}
