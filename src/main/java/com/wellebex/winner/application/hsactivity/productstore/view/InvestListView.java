package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;

/**
 * Panel with a short preview of the finance list and of the fund list, each with a button that
 * opens its full listing ("1-50_2", see InvestClickListener).
 */
public class InvestListView extends LinearLayout {
	private FinanceListView financeList;
	private FundListView fundList;

	public InvestListView(Context context) {
		super(context);
		initViews();
	}

	public InvestListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private OnClickListener clickListener = new InvestClickListener(this);

	private void initViews() {
		setOrientation(VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.product_invest_list, this, true);
		((ImageButton) findViewById(R.id.invest_finance_btn)).setOnClickListener(clickListener);
		((ImageButton) findViewById(R.id.invest_fund_btn)).setOnClickListener(clickListener);
		this.financeList = (FinanceListView) findViewById(R.id.finance_list);
		this.financeList.setAllLoaded();
		this.financeList.setSmallPageSize();
		this.fundList = (FundListView) findViewById(R.id.fund_list);
		this.fundList.setAllLoaded();
		this.fundList.setSmallPageSize();
	}

	/**
	 * Reloads both previews from the first page.
	 */
	public final void reload() {
		this.financeList.reload();
		this.fundList.reload();
	}
}
