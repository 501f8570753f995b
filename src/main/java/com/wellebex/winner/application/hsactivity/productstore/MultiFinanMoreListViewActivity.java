/*
 * Lists bank finance ("4"), service ("5") or insurance products (any other type) under the same
 * three-column header layout as the invest list. For bank finance and insurance each header is
 * labelled, tagged and registered as a MultiSortColumn; the matching list view is then added to
 * more_list_layout and given the initial key and order. MultiFinanSortClickListener reads and
 * writes sortKey and sortOrder here and calls updateSortIcons before reloading the list. The
 * filter bar gets null titles and a null adapter.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;
import com.wellebex.winner.application.hsactivity.base.callback.ListViewCallback;
import com.wellebex.winner.application.hsactivity.productstore.view.BankFinanListView;
import com.wellebex.winner.application.hsactivity.productstore.view.InsuranceListView;
import com.wellebex.winner.application.hsactivity.productstore.view.ServiceListView;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MultiFinanMoreListViewActivity extends AbstractActivity implements ListViewCallback {

	TextView sortTv1;

	TextView sortTv2;

	TextView sortTv3;

	ImageView imgButton1;

	ImageView imgButton2;

	ImageView imgButton3;

	BankFinanListView bankFinanListView;
	ServiceListView serviceListView;

	InsuranceListView insuranceListView;

	String sortKey;

	String sortOrder;

	String moreListType = "";

	String otherLabel = "其他";

	/**
	 * Keyed by column tag; updateSortIcons fetches entries for both the new and the previous key.
	 */
	HashMap<String, MultiSortColumn> sortItems = new HashMap<String, MultiSortColumn>();

	View.OnClickListener sortClickListener = new MultiFinanSortClickListener(this);

	@Override
	public void onWellebexCreate(Bundle bundle) {
		functionBarIndex = 1;
		moreListType = getIntent().getStringExtra("product_more_list_type");

		setContentView(R.layout.product_more_list_activity);

		sortTv1 = (TextView) findViewById(R.id.sort_tv1);
		sortTv1.setOnClickListener(sortClickListener);
		sortTv2 = (TextView) findViewById(R.id.sort_tv2);
		sortTv2.setOnClickListener(sortClickListener);
		sortTv3 = (TextView) findViewById(R.id.sort_tv3);
		sortTv3.setOnClickListener(sortClickListener);
		imgButton1 = (ImageView) findViewById(R.id.img_button1);
		imgButton2 = (ImageView) findViewById(R.id.img_button2);
		imgButton3 = (ImageView) findViewById(R.id.img_button3);

		LinearLayout temp = (LinearLayout) findViewById(R.id.more_list_layout);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		// Bank finance starts sorted by expected yield, ascending, and hands this to setFilter
		// rather than loadData.
		if (moreListType.equals("4")) {
			// 银行理财
			sortTv1.setText("预期收益");
			sortTv1.setTag("prod_year_yield_rate");
			sortItems
					.put("prod_year_yield_rate", new MultiSortColumn(this,
							sortTv1, imgButton1));
			sortTv2.setText("起购金额");
			sortTv2.setTag("prod_start_balance");
			sortItems.put("prod_start_balance", new MultiSortColumn(
					this, sortTv2, imgButton2));
			sortTv3.setText("风险等级");
			sortTv3.setTag("prod_risk_level");
			sortItems.put("prod_risk_level",
					new MultiSortColumn(this, sortTv3, imgButton3));
			sortKey = "prod_year_yield_rate";
			sortOrder = "asc";
			bankFinanListView = new BankFinanListView(this);
			bankFinanListView.setLayoutParams(lp);
			temp.addView(this.bankFinanListView);
			bankFinanListView.setFilter(sortKey, sortOrder);
		} else if (moreListType.equals("5")) {
			// No columns are registered for services, and sortKey and sortOrder are still null
			// when handed to setFilter.
			findViewById(R.id.fund_title).setVisibility(View.GONE);
			serviceListView = new ServiceListView(this);
			serviceListView.setLayoutParams(lp);
			temp.addView(this.serviceListView);
			serviceListView.setFilter(sortKey, sortOrder);
		} else {

			// The status column is registered and is the initial sort key, but its label and arrow
			// are invisible, so only term and price can be tapped.
			sortTv1.setVisibility(View.INVISIBLE);

			sortTv1.setText("产品状态");
			sortTv1.setTag("prod_status");
			imgButton1.setVisibility(View.INVISIBLE);
			sortItems.put("prod_status", new MultiSortColumn(
					this, sortTv1, imgButton1));

			sortTv2.setText("产品期限");
			sortTv2.setTag("prod_term");
			sortItems.put("prod_term", new MultiSortColumn(this,
					sortTv2, imgButton2));

			sortTv3.setText("产品价格");
			sortTv3.setTag("prod_parvalue");
			sortItems.put("prod_parvalue", new MultiSortColumn(
					this, sortTv3, imgButton3));

			sortKey = "prod_status";
			sortOrder = "asc";
			insuranceListView = new InsuranceListView(this);
			insuranceListView.setLayoutParams(lp);
			temp.addView(insuranceListView);
			insuranceListView.loadData(sortKey, sortOrder);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 
	 * @param order
	 *            当前的排序方法
	 * @param key
	 *            当前需要排序的排序的关键字对应的tag
	 * @param preKey
	 *            上一次的排序关键字
	 */
	public final void updateSortIcons(String order, String key, String preKey) {
		if (!StringUtils.isEmpty(preKey)) {
			sortItems.get(preKey).img.setImageResource(R.drawable.transparent);
		}
		// Example: with sortOrder "asc" on prod_term, a repeat tap passes "asc", so sortOrder
		// becomes "desc" with the drop icon; a newly tapped column is passed "desc" and starts
		// ascending with the up icon.
		if (order.equals("desc")) {
			sortOrder = "asc";
			sortItems.get(key).img.setImageResource(R.drawable.icon_up);
		} else if (order.equals("asc")) {
			sortOrder = "desc";
			sortItems.get(key).img.setImageResource(R.drawable.icon_drop);
		}
	}

	/**
	 * 设置显示标题
	 */
	@Override
	public CharSequence getCustomeTitle() {
		if (moreListType.equals("4")) {
			return "银行理财";
		} else if (moreListType.equals("5")) {
			return "服务产品";
		} else {
			return "保险产品";
		}
	}

	@Override
	public final ArrayList<Integer> getFunctionTextColors() {
		// Returns an empty list, unlike the single entry the invest list returns.
		return new ArrayList<Integer>();
	}

	@Override
	public final ViewGroup getContentLayout() {
		// Always a new filled LinearLayout, whatever the product type.
		LinearLayout temp = new LinearLayout(this);
		temp.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		return temp;
	}

	@Override
	public final String[] getFunctionTitles() {
		return null; // other invest type do nothing;
	}

	@Override
	public final FunctionBarFilter getFunctionAdapter() {
		return null; // other invest type do nothing;
	}
}
