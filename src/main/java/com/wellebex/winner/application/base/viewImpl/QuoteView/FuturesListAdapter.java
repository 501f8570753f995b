/*
 * List adapter showing one row per entry of the owning FuturesListView's marketCodes array, each
 * row inflated from futures_list_item with the code text placed in its futures_name TextView.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

final class FuturesListAdapter extends BaseAdapter {
    final FuturesListView ladderView;

    FuturesListAdapter(FuturesListView view) {
        this.ladderView = view;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.ladderView.marketCodes.length;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // Items are the marketCodes strings themselves, the same text each row displays.
        return this.ladderView.marketCodes[position];
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // A row's id is simply its position.
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row with no parent; convertView is not reused.
        View view = LayoutInflater.from(this.ladderView.context).inflate(R.layout.futures_list_item, (ViewGroup) null);
        TextView textView = (TextView) view.findViewById(R.id.futures_name);
        textView.setText(this.ladderView.marketCodes[position]);
        return view;
    }
}
