package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.stockwinner.sczq.R;

import java.util.ArrayList;

/**
 * Rows of the watch-list editor: one per code, with its name and a check box for deleting. The
 * row being dragged is kept in place but hidden, so the gap shows where it will drop.
 */
final class MyStockAdapter extends BaseAdapter {

	final EditMyStockActivity activity;
	private final ArrayList<String> codes;
	private final ArrayList<String> quotes;
	private int dragPosition = -1;

	MyStockAdapter(EditMyStockActivity activity, ArrayList<String> codes, ArrayList<String> quotes) {
		this.activity = activity;
		this.codes = codes;
		this.quotes = quotes;
	}

	@Override
	public final int getCount() {
		return codes.size();
	}

	@Override
	public final Object getItem(int position) {
		return position < codes.size() ? codes.get(position) : null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * -1 shows every row.
	 */
	final void setDragPosition(int position) {
		this.dragPosition = position;
	}

	/**
	 * Moves a row, with its name, from one position to another, shifting the rows in between.
	 */
	final void moveItem(int from, int to) {
		if (from < 0 || to < 0 || from >= codes.size() || to >= codes.size() || from == to) {
			return;
		}
		move(codes, from, to);
		if (from < quotes.size() && to < quotes.size()) {
			move(quotes, from, to);
		}
		if (from < activity.stockMarkets.size() && to < activity.stockMarkets.size()) {
			move(activity.stockMarkets, from, to);
		}
	}

	private static void move(ArrayList<String> list, int from, int to) {
		String item = list.remove(from);
		list.add(to, item);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MyStockItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.quote_mystock_edit_item, null);
			holder = new MyStockItemHolder();
			holder.checkBox = (android.widget.CheckBox) convertView.findViewById(R.id.edit_mystock_check);
			holder.quoteView = (android.widget.TextView) convertView.findViewById(R.id.edit_mystock_quote);
			holder.codeView = (android.widget.TextView) convertView.findViewById(R.id.edit_mystock_code);
			convertView.setTag(holder);
		} else {
			holder = (MyStockItemHolder) convertView.getTag();
		}
		holder.quoteView.setText("");
		EditMyStockActivity.bindItem(activity, holder, position);
		holder.checkBox.setOnClickListener(new CheckClickListener(activity, position));
		convertView.setVisibility(position == dragPosition ? View.INVISIBLE : View.VISIBLE);
		return convertView;
	}

	/**
	 * Marks the row's code as selected or not, and keeps the select-all box in step.
	 */
	static final class CheckClickListener implements View.OnClickListener {
		final EditMyStockActivity activity;
		final int position;

		CheckClickListener(EditMyStockActivity activity, int position) {
			this.activity = activity;
			this.position = position;
		}

		@Override
		public final void onClick(View v) {
			if (position >= activity.stockCodes.size()) {
				return;
			}
			boolean checked = ((android.widget.CheckBox) v).isChecked();
			activity.selectedFlags.put(activity.stockCodes.get(position), checked ? "true" : "false");
			activity.allStockCheckBox.setChecked(EditMyStockActivity.isAllSelected(activity));
		}
	}
}
