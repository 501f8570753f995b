/*
 * Lists either finance products (type "2") or funds (type "3") under three sortable header
 * columns. onWellebexCreate labels and tags the columns, registers a SortColumn per tag in
 * sortItems, then adds and loads the matching list view. InvestSortClickListener and
 * InvestFilterCallback read and write this activity's package-private fields, such as sortKey,
 * sortOrder, fundType and the list views, directly. For funds, getFunctionTitles builds the filter
 * options from a stored preference and picks the initial fund type.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;
import com.wellebex.winner.application.hsactivity.base.callback.ListViewCallback;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceListView;
import com.wellebex.winner.application.hsactivity.productstore.view.FundListView;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class InvestMoreListViewActivity extends AbstractActivity implements
		ListViewCallback {

	TextView sortTv1;

	TextView sortTv2;

	TextView sortTv3;

	ImageView imgButton1;

	ImageView imgButton2;

	ImageView imgButton3;

	FinanceListView financeListView;

	FundListView fundListView;

	FunctionBarFilter filterHandler;

	/**
	 * Tag of the active sort column; every key used must have an entry in sortItems, since
	 * updateSortIcons looks it up.
	 */
	String sortKey;

	/**
	 * Either "asc" or "desc"; updateSortIcons flips it.
	 */
	String sortOrder;

	String moreListType = "";

	/**
	 * Fund type code sent with each fund list load; it is assigned only in getFunctionTitles and
	 * InvestFilterCallback.
	 */
	String fundType;

	HashMap<String, String> fundTypeMap;

	String otherLabel = "其他";

	HashMap<String, SortColumn> sortItems = new HashMap<String, SortColumn>();

	View.OnClickListener sortClickListener = new InvestSortClickListener(this);

	@Override
	public void onWellebexCreate(Bundle bundle) {
		functionBarIndex = 1;
		// equals is called on moreListType here and in several overrides, so the extra must be
		// present.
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

		// Finance leaves sortTv3's text from the layout and only tags it; the list first loads by
		// expected yield, ascending.
		if (moreListType.equals("2")) {// 理财
			sortTv1.setText("预期收益");
			sortTv1.setTag("prod_year_yield_rate");
			sortItems.put("prod_year_yield_rate", new SortColumn(this,
					sortTv1, imgButton1));
			sortTv2.setText("起购金额");
			sortTv2.setTag("prod_start_balance");
			sortItems.put("prod_start_balance", new SortColumn(this,
					sortTv2, imgButton2));
			sortTv3.setTag("prod_risk_level");
			sortItems.put("prod_risk_level", new SortColumn(
					this, sortTv3, imgButton3));
			sortKey = "prod_year_yield_rate";
			sortOrder = "asc";
			financeListView = new FinanceListView(this);
			financeListView.setLayoutParams(lp);
			temp.addView(this.financeListView);
			financeListView.loadData(sortKey, sortOrder);
			//如果是金玉管家，隐藏
			if (StringUtils.isConfigEnabled("2:金玉管家")) {
				findViewById(R.id.fund_title).setVisibility(View.GONE);
			}
			findViewById(R.id.fund_title).setVisibility(View.GONE);
		} else if (moreListType.equals("3")) {// 基金
			sortTv1.setTag("prod_nav");
			sortItems.put("prod_nav", new SortColumn(this,
					sortTv1, imgButton1)); // 单位净值
			sortTv2.setTag("prod_nav_total");
			sortItems.put("prod_nav_total", new SortColumn(this,
					sortTv2, imgButton2)); // 累积净值
			sortTv3.setTag("prod_risk_level");
			sortItems.put("prod_risk_level", new SortColumn(this,
					sortTv3, imgButton3)); // 风险等级
			sortKey = "prod_nav";
			sortOrder = "asc";
			fundListView = new FundListView(this);
			fundListView.setLayoutParams(lp);
			temp.addView(this.fundListView);
			// fundType is passed as currently stored, having been filled in by getFunctionTitles
			// if that has already run.
			fundListView.loadData(fundType, sortKey, sortOrder);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	
	/**
	 * An order of "desc" sets sortOrder to "asc" with the up icon, "asc" sets "desc" with the drop
	 * icon; a non-empty preKey first blanks that column's icon. Example: with sortKey prod_nav and
	 * sortOrder asc, tapping prod_nav again passes "asc", giving desc and icon_drop.
	 */
	public final void updateSortIcons(String order, String key, String preKey) {
		if (!StringUtils.isEmpty(preKey)) {
			sortItems.get(preKey).img.setImageResource(R.drawable.transparent);
		}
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
		if (moreListType.equals("2")) {
			//金玉管家
			if (StringUtils.isConfigEnabled("2:金玉管家")) {
				return "资管产品";
			}
			return "理财";
		} else {
			return "基金";
		}
	}

	@Override
	public final FunctionBarFilter getFunctionAdapter() {
		if (filterHandler == null) {
			filterHandler = new InvestFilterCallback(this);
		}
		return filterHandler;
	}

	@Override
	public final String[] getFunctionTitles() {
		if (moreListType.equals("3")) {
			// 筛选项
			fundTypeMap = new HashMap<String, String>();
			// The preference holds comma-separated label-code pairs joined by '-': "A-1,B-5"
			// yields options A and B, the map A to 1 and B to 5, and an initial fundType of "1".
			// Each entry needs a '-' so that concreteOptions[1] exists.
			String fundTypeStore = WinnerApplication2.getInstance().getPreferences()
					.getValue("product_fund_type");
			String[] fundTypes = fundTypeStore.split(",");
			String[] filterOptions;
			int length = fundTypes.length;
			filterOptions = new String[length];
			for (int i = 0; i < length; i++) {
				String fundTypeOption = fundTypeStore.split(",")[i];
				String[] concreteOptions = fundTypeOption.split("-");
				fundTypeMap.put(concreteOptions[0], concreteOptions[1]);
				filterOptions[i] = concreteOptions[0];
			}
			this.fundType = fundTypeStore.split(",")[0].split("-")[1];
			return filterOptions;
		} else {
			return null; // other invest type do nothing;
		}
	}

	@Override
	public final ArrayList<Integer> getFunctionTextColors() {
		ArrayList<Integer> tabIdList = new ArrayList<Integer>();
		tabIdList.add(4);
		return tabIdList;
	}

	@Override
	public final ViewGroup getContentLayout() {
		ViewGroup result = null;
		// Only finance lists get a new filled LinearLayout; funds get null.
		if (moreListType.equals("2")) {
			LinearLayout temp = new LinearLayout(this);
			temp.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			result = temp;
		}
		return result;
	}

}
