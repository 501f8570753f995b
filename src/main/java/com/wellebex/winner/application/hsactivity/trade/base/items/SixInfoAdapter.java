/*
 * Builds a grouped list from a multi-record response. Rows are walked in order, and a header entry
 * is inserted whenever the named field's value differs from the previous row's. Each entry maps a
 * list position to a response row, or to -1 for a header. getView and bindSixInfoView use that
 * mapping to choose between a styled header TextView and the inflated row layout bound by the
 * parent adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public class SixInfoAdapter extends InfoListAdapter {
	protected String fieldName;
	private int textColor;
	private float textSize;
	/**
	 * Null until setSixItems gets a non-null response, and getCount reports 0 while it is null.
	 */
	protected List<SixInfoItem> items;

	@Override
	public int getCount() {
		if (this.items == null) {
			return 0;
		}
		return this.items.size();
	}

	public SixInfoAdapter(final Context context, final String fieldName) {
		super(context);

		this.fieldName = fieldName;
		this.textColor = this.context.getResources().getColor(R.color.black);
		this.textSize = StringUtils.pxToSp(StringUtils.getDimension(R.dimen.font_smaller));
	}

	@Override
	public void setSixItems(final MultiRecordResponse response, final List<Integer> list) {
		super.setSixItems(response, list);

		// On a null response the previous items list is kept.
		if (response == null) {
			return;
		}

		this.items = new ArrayList<SixInfoItem>();

		// A header row (position -1) starts each new group of equal field values.
		String value = null;
		// For example, field values A, A, B give: header A, row 0, row 1, header B, row 2.
		for (int i = 0; i < response.getRowCount(); ++i) {
			response.setRowIndex(i);
			final String groupName = response.getString(fieldName);
			// A null field value leaves value null, so the following row also opens a new header.
			if (value == null) {
				this.items.add(new SixInfoItem(this, groupName, -1));
				this.items.add(new SixInfoItem(this, groupName, i));
			} else if (value.equals(groupName)) {
				this.items.add(new SixInfoItem(this, value, i));
			} else {
				this.items.add(new SixInfoItem(this, groupName, -1));
				this.items.add(new SixInfoItem(this, groupName, i));
			}
			value = groupName;
		}
	}

	@Override
	public final int mapPosition(final int n) {
		// Throws if items is null or n is outside 0..getCount()-1.
		return this.items.get(n).position;
	}

	@Override
	public View getView(final int n, View view, final ViewGroup viewGroup) {
		// A new view is built on every call, so a header view is never reused for a row or the
		// reverse.
		if (this.mapPosition(n) == -1) {
			view = new TextView(this.context);
			view.setBackgroundResource(R.drawable.zixun_datebar);
		} else {
			view = View.inflate(this.context, R.layout.trade_sixinfo_list_item, (ViewGroup) null);
		}
		this.bindSixInfoView(n, view);
		return view;
	}

	@Override
	protected void bindSixInfoView(final int n, final View view) {
		if (this.mapPosition(n) == -1) {
			final TextView textView = (TextView) view;
			textView.setTextSize(this.textSize);
			textView.setTextColor(this.textColor);
			textView.setEnabled(false);
			textView.setClickable(false);
			textView.setFocusable(false);
			textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			// Left padding of 5 px, no vertical padding, and the existing right padding.
			textView.setPadding(5, 0, textView.getPaddingRight(), 0);
			textView.setText(this.items.get(n).text);
		} else {
			super.bindSixInfoView(n, view);
		}
	}
}
