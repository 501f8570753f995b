/*
 * Shows a paged list filled by an AssureRatioRequest. The request carries the typed security code
 * when one is entered, and otherwise the paging parameters from the base class. The code input row
 * and its soft keyboard are shown only when the "trade_margin_debt_code_query" preference is "1"
 * or "4". The search button is handled by BiaoDiChaXunClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.trade.request2.AssureRatioRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

/**
 * 担保物标的查询列表。可输入证券代码查询，同时分页查询。
 */
public class DanBWBiaoDiChaXunActivity extends TradePagingListActivity {

	/**
	 * Bound to the startdateET view; refreshList reads its text as the security code.
	 */
	private EditText startDateEditText;

	private Button searchButton2;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_stocklist_activity);
		title = "1-21-9-4-4";
		super.onWellebexCreate(savedInstanceState);
		currentIndex = 714;
		String val = WinnerApplication2.getInstance().getPreferences()
				.getString("trade_margin_debt_code_query");

		startDateEditText = (EditText) findViewById(R.id.startdateET);
		// 查询按钮监听初始化
		searchButton2 = (Button) findViewById(R.id.search_btn);

		searchButton2.setOnClickListener(searchClickListener);
		// For any other value the row stays as the layout sets it, and no keyboard is bound to the
		// field.
		if (val.equals("1") || val.equals("4")) {
			findViewById(R.id.search_input).setVisibility(View.VISIBLE);
			// 显示键盘
			if (this.softKeyBoard == null) {
				this.softKeyBoard = new MySoftKeyBoard(this, 0);
			}
			this.softKeyBoard.bindEditText(this.startDateEditText);

		}

	}

	private View.OnClickListener searchClickListener = new BiaoDiChaXunClickListener(
			this);

	/**
	 * 执行查询方法。
	 * 
	 * @return boolean
	 */
	@Override
	protected final boolean refreshList() {
		this.showProgressDialog();

		String code = startDateEditText.getText().toString();
		AssureRatioRequest request = new AssureRatioRequest();
		// A code that is empty or only whitespace sends the paging parameters instead; a real code
		// sets only the stock code and skips fillRequestParams.
		if (!StringUtils.isBlank(code)) {
			request.setStockCode(code);
		} else {
			fillRequestParams(request);
		}
		TradeRequests.sendRequest(request, requestCallback, true);
		return true;
	}

}
