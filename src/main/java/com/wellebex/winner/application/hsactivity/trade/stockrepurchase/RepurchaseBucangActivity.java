/*
 * List of repurchase contracts that can be topped up. refreshList sends a SrpDetailRecord query
 * whose type comes from a preference. bindResultView shows the result through a RiskGroupAdapter,
 * which offers a "补仓" menu button handled by BuCangItemClickListener unless a checked-change
 * listener is supplied. Tapping a row converts the list position into a data row index using the
 * adapter's low, mid and high counts and shows that row in a detail dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.query.SrpDetailRecord;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedDataAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.RiskGroupAdapter;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailWindowDialog;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class RepurchaseBucangActivity extends TradeListActivity<SixInfoButtonViewBsName> {

	private View.OnClickListener clickListener;
	private RiskGroupAdapter<SixInfoButtonViewBsName> pageAdapter;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// These are set before the base class's creation runs; title and isSixStyle are set after
		// it.
		currentIndex = 7786;
		noRecordText = "";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(bundle);
		title = "1-21-4-5";
		isSixStyle = true;
	}

	@Override
	protected final boolean refreshList() {
		showProgressDialog();
		SrpDetailRecord request = new SrpDetailRecord();
		// A preference value of "1" selects query type "33"; any other value selects "32".
		request.setQueryType(
				WinnerApplication2.getInstance().getPreferences().
						getValue("trade_repurchase_repair_query_type").equals("1")
						? "33" : "32");
		request.setBeginDate("");
		request.setEndDate("");
		TradeRequests.sendQuery(request, requestCallback, true, "01");
		return true;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "";
	}

	@Override
	public final String getDetailGroup() {
		return "补仓";
	}

	@Override
	public final View.OnClickListener getButtonClickListener2() {
		// Created on first use and reused for every binding.
		if (this.clickListener == null) {
			this.clickListener = new BuCangItemClickListener(
					this);
		}
		return this.clickListener;
	}

	@Override
	protected final void bindResultView(MultiRecordResponse response) {
		// Without a view class, the base class binding is used instead.
		if (getViewClass() == null) {
			super.bindResultView(response);
			return;
		}
		pageAdapter = new RiskGroupAdapter<SixInfoButtonViewBsName>(this,
				getViewClass());
		pageAdapter.setItemValues(actionColumns);
		// A checked-change listener takes precedence over the top-up menu button.
		if (getCheckedChangeListener() != null) {
			pageAdapter.setDataSetWithCheckListener(response, getCheckedChangeListener());
		} else {
			pageAdapter.setDataSetWithMenu(response, this.getButtonClickListener2(), "补仓");
		}
		setListAdapter(pageAdapter);
	}

	@Override
	protected final void onListItemClick(ListView listview, View view, int position, long id) {
		if (view != null && view.isEnabled()) {
			if (view instanceof DataSetTableView) {
				super.onListItemClick(listview, view, position, id);
				DataSetTableView dstv = (DataSetTableView) view;
				if (detailDialog == null) {
					detailDialog = new DetailWindowDialog(this);
				}
				try {
					// A grouped adapter turns the list position into a data index; if that lookup
					// throws, the raw position is kept.
					if (listview.getAdapter() instanceof GroupedDataAdapter) {
						position = ((GroupedDataAdapter) listview.getAdapter())
								.getDataIndex(position);
					}
				} catch (Exception e) {
					// 取不到数据下标时沿用原位置
				}
				// An empty custom title falls back to the default detail title.
				if (StringUtils.isEmpty(getCustomeTitle())) {
					detailDialog.setTitle(R.string.trade_query_detail_title);
				} else {
					detailDialog.setTitleText(getCustomeTitle() + "详情");
				}

				// Each group passed shifts the index by one more. With lowCount 2, midCount 3 and
				// highCount 1: position 2 gives row 1, position 4 gives row 2, and position 8
				// gives row 5. Positions at or past lowCount + midCount + highCount + 3 load no
				// data.
				if (position < pageAdapter.lowCount + 1) {
					detailDialog.showDetailData(
							(MultiRecordResponse) dstv.getDataSet(),
							position - 1);
				} else if (position < pageAdapter.lowCount + pageAdapter.midCount
						+ 2) {
					detailDialog.showDetailData(
							(MultiRecordResponse) dstv.getDataSet(),
							position - 2);
				} else if (position < pageAdapter.lowCount + pageAdapter.midCount
						+ pageAdapter.highCount + 3) {
					detailDialog.showDetailData(
							(MultiRecordResponse) dstv.getDataSet(),
							position - 3);
				}
				// Shown whether or not any branch above supplied data.
				detailDialog.show();
			}
		}
	}

}
