/*
 * Shows the list of fund companies page by page and opens a company's fund list when a row is
 * tapped. loadPage turns a page number into a row offset and sends a FundCompanyRequest.
 * FundMarketHandler receives the reply, may insert the bank's own company row, and posts
 * FundMarketUpdater to bind the data. The flags goingBack and firstPage steer how loadPage
 * computes the offset, and firstPage also decides whether the handler inserts the bank row; the
 * updater clears firstPage once a page has been shown.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.request.FundCompanyRequest;
import com.wellebex.dataset.impl.DefaultValueFormat;
import com.wellebex.codec.value.FieldValueBuilder;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.requirements.MenuConfigEntry;
import com.wellebex.winner.data.config2.BankFund;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

public class FundMarketActivity extends AbstractListActivity implements
		AdapterView.OnItemClickListener {
	SelectableDataAdapter<FundSituationView> pager;
	private int currentPage = 1;
	int requestId = 0;
	boolean firstLoad = true;
    /**
     * The row index where the handler inserts the bank's company row. It is read from the "bank"
     * extra with -1 as the fallback, and -1 means no row is inserted.
     */
    int bankType = -1;
	
	private boolean goingBack = false;
	FieldValueBuilder protocolFactory = FieldValueBuilder
			.of(new DefaultValueFormat());
	/**
	 * The row offset sent to the server. Because it is a short, the computed page offset is
	 * narrowed to 16 bits.
	 */
	private short startIndex = 0;
	public int pageSize5 = 20;

	private Handler messageHandler = new FundMarketHandler(this);

	@Override
	public void onWellebexCreate(Bundle icicle) {
		this.setContentView(R.layout.fund_market_company);
		this.getListView().setFocusable(true);
		this.getListView().requestFocus();
		this.getListView().setItemsCanFocus(true);
		this.listView.setOnKeyListener(this.getKeyListener());
		listView.setOnTouchListener(getTouchListener());
		this.listView.setOnScrollListener(getScrollListener());
		listView.setOnItemClickListener(this);
		this.bankType = StringUtils.parseInt(getIntent().getStringExtra("bank"), -1);
	}

	boolean firstPage = true;

	@Override
	protected void onResume() {
		super.onResume();
		// Resuming on page 1 marks the first page again, so the handler inserts the bank row again
		// and the updater resets focus.
		if (this.currentPage == 1) {
			this.firstPage = true;
		}
		// With goingBack set, loadPage treats its argument as a 1-based page number. currentPage 1
		// gives offset 0, and currentPage 3 gives offset 40.
		this.goingBack = true;
		this.loadPage(currentPage);
	}

	private void loadPage(int newIndex) {
		this.showProgressDialog();
		// With goingBack, the argument is reduced by one before it is scaled. Otherwise the first
		// page starts at 0, and later pages use the argument times pageSize5; for example, 1 gives
		// 20 when moving forward from page 1.
		if (this.goingBack == true) {
			newIndex = newIndex - 1;
			startIndex = (short) (newIndex * pageSize5);
		} else if (this.firstPage == true) {
			startIndex = (short) 0;
		} else {
			startIndex = (short) (newIndex * pageSize5);
		}

		FundCompanyRequest request = new FundCompanyRequest();
		request.setPositionStr(String.valueOf(startIndex));

		request.setRequestNum("21");
		// requestId lets the handler drop replies to earlier requests.
		requestId = ConnectionManager.sendRequest(request, messageHandler);
	}

	void setScrollToEnd(boolean scrollToEnd) {
		this.scrollToEnd = scrollToEnd;
	}

	@Override
	public CharSequence getCustomeTitle() {
		MenuConfigEntry timeSharing = WinnerApplication2.getInstance().getFileManager()
				.getMenuEntries().get("1-17");
		return timeSharing != null ? timeSharing.getTitle() : "基金行情";
	}

	@Override
	protected final void onPageChanged(short pagePosition) {
		this.startIndex = pagePosition;
		this.goingBack = false;
		// This loads with the current page number before incrementing it, so moving forward from
		// page 1 requests offset 20 and then reports page 2.
		this.loadPage(currentPage);
		currentPage = currentPage + 1;
		StringUtils.showToast("第" + currentPage + "页");
	}

	@Override
	protected final void onPageRequested(short pagePosition) {
		// Going back loads currentPage - 1 with goingBack set. From page 3, loadPage receives 2,
		// reduces it to 1 and requests offset 20. Returning from page 2 to page 1 marks firstPage
		// again.
		this.startIndex = (short) ((pagePosition - 1));
		if (this.currentPage == 2) {
			this.firstPage = true;
		}
		this.goingBack = true;
		this.loadPage((currentPage - 1));
		currentPage = currentPage - 1;
		StringUtils.showToast("第" + currentPage + "页");
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long id) {
		LinearLayout layout = (LinearLayout) view;
		// The code comes from the row's fundcompanycode text view, which
		// FundSituationView.bindData fills.
		String code =((TextView) layout.findViewById(R.id.fundcompanycode)).getText().toString();
		if(code != null && !code.equals("")) {
			// The bank's own company is passed on with a fixed code instead of its listed one. The
			// detail screen reads either value under the same extra key.
			if(code.equals(BankFund.getInstance().getCompanyCode())) {
				Intent intent = new Intent();
				intent.putExtra("fund_company_tcode_key", "AAAAAAA");
				ActivityNavigator.navigate(this,
						"1-17-1",
						intent);
			}else{
				Intent intent = new Intent();
				intent.putExtra("fund_company_tcode_key", code);
				ActivityNavigator.navigate(this,
						"1-17-1",
						intent);
			}
		}else{
			// A row with an empty code cannot open a fund list, so only a toast is shown.
			showToast("没有基金公司代码");
			return;
		}
	}

}
