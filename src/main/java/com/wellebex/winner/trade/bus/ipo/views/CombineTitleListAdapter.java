/*
 * List adapter whose rows show up to four columns, each stacking two texts from a
 * CombineTitleItem, plus an optional group header. setCombineItems supplies the rows that
 * getCount, getItem and getView read. getView hides a column when both of its texts are blank and
 * shows the group title only on the first row of a run of equal titles. It also tags the clickable
 * area with the row position for the listener set by setItemClickListener.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.trade.views.listview.TextSpec;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

import java.util.List;

/**
 * 自定义adapter，每列展示两项用
 */
@SuppressLint("InflateParams")
public final class CombineTitleListAdapter extends TitleListAdapter {

	public CombineTitleListAdapter(Context context) {
		super(context);
	}

	/**
	 * Keeps the caller's list; a null list makes the adapter report no rows.
	 */
	public final void setCombineItems(List<CombineTitleItem> items) {
		this.combineItems = items;
	}

	@Override
	public final int getCount() {
		if (combineItems == null)
			return 0;
		return combineItems.size();
	}

	@Override
	public final Object getItem(int position) {
		if (combineItems == null)
			return null;
		return combineItems.get(position);
	}

	/**
	 * The listener receives the row's items view, whose tag holds the row position as an Integer.
	 */
	public final void setItemClickListener(View.OnClickListener listener) {
		itemClickListener = listener;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated without a parent and then recycled, so every visibility and text below
		// is set on each call; a reused view therefore keeps nothing from its previous row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.combine_title_list_item, null);
		}
		CombineTitleItem data = combineItems.get(position);
		// Texts 1 and 2 share column 1, and a column is hidden only when both of its texts are
		// blank; for example, a set name with a null code still shows the column.
		if (isBlankText(data.getText1()) && isBlankText(data.getText2())) {
			convertView.findViewById(R.id.title_list_item_column_1)
					.setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.title_list_item_column_1)
					.setVisibility(View.VISIBLE);
			bindText((TextView) convertView.findViewById(R.id.title_list_item_1),
					data.getText1());
			bindText((TextView) convertView.findViewById(R.id.title_list_item_2),
					data.getText2());
		}
		if (isBlankText(data.getText3()) && isBlankText(data.getText4())) {
			convertView.findViewById(R.id.title_list_item_column_2)
					.setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.title_list_item_column_2)
					.setVisibility(View.VISIBLE);
			bindText((TextView) convertView.findViewById(R.id.title_list_item_3),
					data.getText3());
			bindText((TextView) convertView.findViewById(R.id.title_list_item_4),
					data.getText4());
		}
		if (isBlankText(data.getText5()) && isBlankText(data.getText6())) {
			convertView.findViewById(R.id.title_list_item_column_3)
					.setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.title_list_item_column_3)
					.setVisibility(View.VISIBLE);
			bindText((TextView) convertView.findViewById(R.id.title_list_item_5),
					data.getText5());
			bindText((TextView) convertView.findViewById(R.id.title_list_item_6),
					data.getText6());
		}
		if (isBlankText(data.getText7()) && isBlankText(data.getText8())) {
			convertView.findViewById(R.id.title_list_item_column_4)
					.setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.title_list_item_column_4)
					.setVisibility(View.VISIBLE);
			bindText((TextView) convertView.findViewById(R.id.title_list_item_7),
					data.getText7());
			bindText((TextView) convertView.findViewById(R.id.title_list_item_8),
					data.getText8());
		}
		// A row shows the header when it has a group title that differs from the previous row's,
		// and a null previous title counts as different. With titles A, A, B, rows 0 and 2 show
		// the header and row 1 does not.
		View titleLayout = convertView.findViewById(R.id.combine_title_layout);

		// 分组标题只在每组第一行显示
		if (data.getGroupTitle() != null
				&& (position == 0 || !data.getGroupTitle().equals(
						combineItems.get(position - 1).getGroupTitle()))) {
			((TextView) convertView.findViewById(R.id.combine_title)).setText(data
					.getGroupTitle().toString());
			titleLayout.setVisibility(View.VISIBLE);
		} else {
			titleLayout.setVisibility(View.GONE);
		}
		View items = convertView.findViewById(R.id.title_list_items);
		// The position tag is how the click listener maps the tapped view back to a row index.
		items.setTag(position);
		if (itemClickListener != null)
			items.setOnClickListener(itemClickListener);
		// Set on every call so that recycled rows all get the same background color.
		convertView.setBackgroundColor(StockColors.getColorById(R.color._ffffff));
		return convertView;
	}

	private List<CombineTitleItem> combineItems;
	private View.OnClickListener itemClickListener;

	/**
	 * Blank means a null spec, a null text or an empty string; whitespace such as " " counts as
	 * text.
	 */
	private static boolean isBlankText(TextSpec text) {
		return text == null || text.getText() == null || text.getText().equals("");
	}
}
