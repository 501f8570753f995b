/*
 * Full-screen dialog that shows one record row as a detail list, with close_btn, ping_cang_btn and
 * an optional search_btn. Every button click goes to one DetailWindowClickListener, which reads
 * this dialog's context, selectedData and searchIntent fields directly. showDetailData must be
 * called before ping_cang_btn is usable. showSearchButton must be called to supply the intent that
 * search_btn needs.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.common.LazyViewAdapter;
import com.wellebex.winner.tools.ViewFactory;
import com.wellebex.winner.trades.R;

public final class DetailWindowDialog extends Dialog {
	Context context;
	private Button closePositionButton;
	private Button closeButton;
	private Button searchButton;
	private ListView detailList;
	private TextView titleView;

	View.OnClickListener clickListener;
	MultiRecordResponse selectedData;
	Intent searchIntent;

	public DetailWindowDialog(Context context)
	{
		super(context, R.style.FullScreenDialog);
		clickListener = new DetailWindowClickListener(this);
		this.context = context;
		// Tapping outside the dialog dismisses it.
		setCanceledOnTouchOutside(true);

		View v = View.inflate(context, R.layout.trade_list_item_detail_window, null);
		setContentView(v);
		closePositionButton = (Button) v.findViewById(R.id.ping_cang_btn);
		closePositionButton.setOnClickListener(clickListener);
		titleView = (TextView) v.findViewById(R.id.title_tv);
		titleView.setText("详情");
		detailList = (ListView) v.findViewById(R.id.detail_list);
		closeButton = (Button) v.findViewById(R.id.close_btn);
		searchButton = (Button) v.findViewById(R.id.search_btn);
		// search_btn gets no listener here; it is attached only in showSearchButton, once
		// searchIntent is set.
		closeButton.setOnClickListener(clickListener);

	}

	/**
	 * 显示右下角可以查询其他功能号
	 * 
	 * @param searchIntent
	 *            search_id为要跳转的功能号，search_fuction_name为按钮文字
	 */
	public final void showSearchButton(Intent searchIntent) {
		this.searchIntent = searchIntent;
		// If search_fuction_name is empty, the button keeps the text from the layout.
		if (!TextUtils.isEmpty(this.searchIntent.getStringExtra("search_fuction_name")))
			searchButton.setText(this.searchIntent.getStringExtra("search_fuction_name"));
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(clickListener);
	}

	/**
	 * 显示具体的数据
	 * 
	 * @param data
	 *            数据的结果集
	 * @param index
	 *            当前要显示的行索引
	 */
	public final void showDetailData(MultiRecordResponse data, int index) {
		// Out-of-range input is ignored and the dialog keeps its previous content; for example,
		// with rowCount 3, an index of 3 or -1 returns here.
		if (data == null || data.getRowCount() <= index || index < 0)
			return;
		// The cursor is set before the list is built and the record is kept in selectedData, so
		// the ping_cang handler later reads the row the cursor is on when it is tapped.
		data.setRowIndex(index);

		selectedData = data;
		LazyViewAdapter adapter = ViewFactory.buildViewsFromList(context, data);
		detailList.setAdapter(adapter);

	}

	public final void setTitleText(String text) {
		titleView.setText(text);
	}

	@Override
	public final void setTitle(int textId) {
		// Sends the resource text to the custom title_tv instead of the dialog's own title.
		titleView.setText(textId);
	}

	/**
	 * 为true时显示平仓按钮并隐藏关闭按钮，否则隐藏平仓按钮
	 * 
	 * @param just
	 *            是否显示平仓按钮
	 */
	public final void hideButton(boolean just) {
		if (just) {
			closePositionButton.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.GONE);
		} else {
			// Passing false leaves close_btn untouched, so after an earlier true call it stays
			// GONE.
			closePositionButton.setVisibility(View.GONE);
		}
	}
}
