/*
 * Adapter that hands prebuilt item views to a grid. It neither inflates nor recycles views, so
 * each position returns the same View object from the list it was given.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public final class FunctionGridAdapter extends BaseAdapter {

	final FunctionGridView view;
	private Context context;
	private ArrayList<View> items;

	@Override
	public Object getItem(int position) {
		return getItemView(position);
	}

	public FunctionGridAdapter(FunctionGridView modelView, Context context,
			ArrayList<View> itemViews) {
		super();

		this.view = modelView;
		this.items = itemViews;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows nothing instead of failing.
		return items == null ? 0 : items.size();
	}

	private View getItemView(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			new Button(context);
		}
		// Any convertView passed in is replaced by the stored view for that position.
		convertView = getItemView(position);

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
