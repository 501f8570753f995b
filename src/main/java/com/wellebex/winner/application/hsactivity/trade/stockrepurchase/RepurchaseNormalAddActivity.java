package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pick list of the pledge pages: one row per holding with an amount box. "确定" leaves the list and
 * the amount per row with the entrust page and returns the market value of the picked amounts as
 * "total" (always with RESULT_CANCELED, which the pages wait for).
 */
public class RepurchaseNormalAddActivity extends TradeAbstractActivity implements View.OnClickListener {

	protected LinearLayout listLayout;
	protected MultiRecordResponse listData;
	protected final ArrayList<EditText> amountEdits = new ArrayList<EditText>();
	protected ResponseHandler handler = new NormalAddHandler(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.repurchase_add_activity);
		listLayout = (LinearLayout) findViewById(R.id.repurchase_add_list);
		findViewById(R.id.repurchase_add_ok).setOnClickListener(this);
		subSoftKeyBoard = new MySoftKeyBoard(this, 0);
		subSoftKeyBoard.setContainer((ScrollView) findViewById(R.id.sv));
		showProgressDialog();
		queryList();
	}

	/**
	 * The holdings of the current account (403).
	 */
	protected void queryList() {
		AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
		TradeRequests.queryHoldings(handler, null, account == null ? null : account.getAccountId());
	}

	/**
	 * The text of one row of the list.
	 */
	protected String rowText(MultiRecordResponse data) {
		return data.getString("stock_name") + " " + data.getString("stock_code") + "  可用:" + data.getString("enable_amount")
				+ "  现价:" + data.getString("last_price");
	}

	/**
	 * One row per record: its text and an amount box.
	 */
	final void showList(MultiRecordResponse data) {
		listData = data;
		listLayout.removeAllViews();
		amountEdits.clear();
		for (int i = 0; i < data.getRowCount(); i++) {
			data.setRowIndex(i);
			TextView text = new TextView(this);
			text.setText(rowText(data));
			listLayout.addView(text);
			EditText edit = new EditText(this);
			edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			edit.setHint("数量");
			listLayout.addView(edit);
			subSoftKeyBoard.bindEditText(edit);
			amountEdits.add(edit);
		}
		if (data.getRowCount() == 0) {
			showToast("没有可选的记录");
		}
	}

	/**
	 * The total of the picked amounts: their market value (amount x price).
	 */
	protected String computeTotal(HashMap<Integer, String> amounts) {
		double total = 0;
		for (Integer row : amounts.keySet()) {
			listData.setRowIndex(row);
			total += StringUtils.parseDouble(amounts.get(row)) * StringUtils.parseDouble(listData.getString("last_price"));
		}
		return new DecimalFormat("0.00").format(total);
	}

	@Override
	public void onClick(View v) {
		if (listData == null) {
			finish();
			return;
		}
		HashMap<Integer, String> amounts = new HashMap<Integer, String>();
		for (int i = 0; i < amountEdits.size(); i++) {
			String text = amountEdits.get(i).getText().toString().trim();
			if (!StringUtils.isEmpty(text)) {
				amounts.put(i, text);
			}
		}
		String total = computeTotal(amounts);
		RepurchaseNormalEntrustPage.amountMap = amounts;
		RepurchaseNormalEntrustPage.queryResult = listData;
		Intent data = new Intent();
		data.putExtra("total", total);
		setResult(RESULT_CANCELED, data);
		finish();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "选择质押股票";
	}
}
