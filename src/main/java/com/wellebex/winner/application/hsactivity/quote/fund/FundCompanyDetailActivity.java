/*
 * Shows the funds of one fund company as a paged list. loadPage either fills a FundInfoRequest
 * from BankFund's local fund maps, when the company code belongs to the bank, or sends the request
 * through ConnectionManager so that FundCompanyDetailHandler receives the reply. Both paths end in
 * showData, which passes the result set to FundCompanyDetailUpdater on the UI thread. The
 * package-visible fields (pager, currentPage, targetPage, requestId, firstLoad, hasMore,
 * needFocusReset) are state that the handler and the updater read and write.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.protocol.request.FundInfoRequest;
import com.wellebex.dataset.impl.DefaultValueFormat;
import com.wellebex.codec.value.FieldValueBuilder;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.SelectableDataAdapter;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.data.config2.BankFund;
import com.wellebex.winner.network.ConnectionManager;

import java.util.Map;

public class FundCompanyDetailActivity extends AbstractListActivity {
	SelectableDataAdapter<FundCompanyDetailView> pager;
	int currentPage = 1;
	/**
	 * Id of the latest sent request. The handler drops replies whose nonzero event id differs from
	 * it.
	 */
	int requestId = 0;
	/**
	 * The page asked for by the latest loadPage call. The updater copies it into currentPage only
	 * once data is shown, so currentPage changes only when a page actually appears.
	 */
	int targetPage = 0;
	boolean firstLoad = true;
	/**
	 * Rows per page as the updater sees it. A page of exactly this many rows sets hasMore, and
	 * each later load shifts pagePosition by this amount.
	 */
	public int pageSize4 = 20;
	private FieldValueBuilder protocolFactory = FieldValueBuilder
			.of(new DefaultValueFormat());
	boolean hasMore = true;
	private Handler messageHandler = new FundCompanyDetailHandler(this);
	boolean needFocusReset = true;
	private ImageButton backButton;
	private String companyCode;
	private String companyName;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.fund_company_detail);
		// When function "1-29" is not enabled, the view funddetail2 is hidden. Each row view
		// applies the same check to its own total-NAV and risk-level cells.
		if(!WinnerApplication2.getInstance().getFileManager().hasFunction("1-29")){
			this.findViewById(R.id.funddetail2).setVisibility(View.GONE);
		}

		Intent intent = this.getIntent();
		// Either extra may be absent. A null companyName falls back to the default title, and
		// loadPage uses the code to choose between local and remote data.
		companyCode = intent.getStringExtra("fund_company_tcode_key");
		companyName = intent.getStringExtra("fundcompanyname");

		this.getListView().setFocusable(true);
		this.getListView().requestFocus();
		this.getListView().setItemsCanFocus(true);
		listView.setBackgroundResource(R.drawable.bgd);
		listView.setOnKeyListener(getKeyListener());
		listView.setOnTouchListener(getTouchListener());
		listView.setOnScrollListener(getScrollListener());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This reloads on every resume, including the first, so returning to the screen refreshes
		// the page on display.
		loadPage(currentPage);
	}

	void loadPage(int page) {
		this.targetPage = page;
		this.showProgressDialog();
		if (BankFund.getInstance().isCompany(companyCode)) {
			// The bank's own funds are built locally instead of being requested
			FundInfoRequest request = new FundInfoRequest();
			for (Map<String, String> funds : BankFund.getInstance().getFunds()) {
				// Each map from BankFund becomes one row, and every key in it is written as a
				// column value of that row.
				request.getResultSet().addRow();
				for (String key : funds.keySet()) {
					String value = funds.get(key);
					request.getResultSet().setBlank(key);
					request.getResultSet().setString(key, value);
				}
			}
			// The local path shows data without a network round trip. The progress dialog shown
			// above is dismissed by the updater.
			this.showData(request);
		} else {
			FundInfoRequest request = new FundInfoRequest();
			 request.setFundCompany(companyCode);
			 // The id is kept so that FundCompanyDetailHandler can ignore replies to earlier
			 // requests.
			 requestId = ConnectionManager.sendRequest(request, messageHandler);
		}
	}

	void showData(FundInfoRequest request) {
		// The update is posted to the UI thread because the updater touches views and adapter
		// state.
		runOnUiThread(new FundCompanyDetailUpdater(this, request));
	}

	@Override
	public CharSequence getCustomeTitle() {
		if (companyName == null) {
			return "基金行情";
		}
		return companyName;
	}

	@Override
	protected final void onPageChanged(short pagePosition) {
		// The updater sets hasMore from the last page's row count. When it is false, only the end
		// hint is shown and no request is sent. Otherwise loadPage receives -1, which the updater
		// later stores in currentPage.
		if (hasMore) {
			this.loadPage(-1);
		} else {
			this.showPageEndHint(true);
		}
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		backButton = (ImageButton) this.findViewById(R.id.left_back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton
				.setImageResource(com.wellebex.stockwinner.sczq.R.drawable.home_title_btn_back);
		backButton.setOnClickListener(new FundCompanyBackClickListener(this));
		searchButton = (ImageButton) this.findViewById(R.id.search_button);
		searchButton.setVisibility(View.VISIBLE);

	}

	@Override
	public void handleRightHomeButton() {
		// The keyboard is created lazily, with a listener that opens stock detail. A later call
		// returns at once if the keyboard is already showing; otherwise it resets the keyboard to
		// type 1 before showing it again.
		if (this.softKeyBoard == null) {
			this.softKeyBoard = new MySoftKeyBoard(this,
					new FundCompanyMarketListener(this));
		} else {
			if(softKeyBoard.isShowing()) {
				return;
			}
			this.softKeyBoard.setKeyboardType(1);
		}

		this.softKeyBoard.show2();
	}

	View.OnClickListener pageClickListener = new FundCompanyPageClickListener(this);
}
