/*
 * Builds the holdings header and list from one response table. Up to seven column titles from
 * getFundRows and getColumnTwo fill three header views in pairs. A SelectableDataAdapter over the
 * same table is then attached to the list, with single choice and a HoldingsItemClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;

/**
 * @description: 持仓标题信息
 */
final class HoldingsHeaderTask implements Runnable {
	final TradeFenshiChiCangView view;
	final MultiRecordResponse holdingsInfo;

	HoldingsHeaderTask(TradeFenshiChiCangView view, MultiRecordResponse holdingsInfo) {
		this.view = view;
		this.holdingsInfo = holdingsInfo;
	}

	@Override
	public final void run() {
		// An empty table leaves the header and list as they were.
		if (this.holdingsInfo.getRowCount() <= 0) {
			return;
		}

		// Empty defaults keep the joins clean when fewer titles come back.
		String[] titles = new String[] { "", "", "", "", "", "", "" };

		int[] indices = this.holdingsInfo.getFundRows();

		if (indices == null) {
			TradeFenshiChiCangView.logMessage("标题信息返回异常");
		} else {
			for (int i = 0; i < indices.length; i++) {
				if (i >= 7) {
					break;
				}
				titles[i] = holdingsInfo.getColumnTwo(indices[i]);
			}

			view.headerTextViews[0].setText(titles[0] + "/" + titles[1]);
			view.headerTextViews[1].setText(titles[2] + "/" + titles[3]);
			view.headerTextViews[2].setText(titles[4] + "/" + titles[5]);
			
			for(TextView tv : view.headerTextViews){
				String text = tv.getText().toString();
				// Strips a trailing slash left by an empty second title, e.g. A/ becomes A and a
				// bare / becomes empty.
				if(text.length() - 1 == text.indexOf("/"))
					tv.setText(text.substring(0, text.indexOf("/")));
			}

		}

		// The list is rebuilt even when the titles failed to come back.
		@SuppressWarnings({ "rawtypes", "unchecked" })
		SelectableDataAdapter itemAdapter = new SelectableDataAdapter(this.view.getContext(), SixInfoViewIncome.class);
		itemAdapter.setDataSet(holdingsInfo);
		this.view.listView.setAdapter(itemAdapter);

		this.view.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		this.view.listView.setOnItemClickListener(new HoldingsItemClickListener(this));
	}

}
