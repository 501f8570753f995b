/*
 * Lists IPO lottery-winning records and, for some account setups, lets the user open a pay action
 * on a row. refreshList sends the record query, and handleRawResponse stores the reply before
 * LuckyAmountSumRunnable runs on the UI thread. refreshLuckyList asks for the asset balance, and
 * onResponseBytes turns that reply into the funds and shortfall texts that LuckyAmountTextRunnable
 * applies. requiredAmount, userFunds and the text fields are state shared between these callbacks
 * and the runnables, which receive this activity.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.items.SixNewStockInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.AmountFormatter;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

//新股的中签记录
public class IPOLuckyQueryGDZQActivity extends TradeListActivity<SixNewStockInfoViewIncome>{

	MultiRecordResponse queryRequest;
	private CheckBox checkBox = null;
	private TextView payTextView;
	private TextView fillPayTextView; 
	private TextView warnTextView;
	
	TextView infoTextView;
	
	//上方提示信息
	String payHintText= "参考缴费金额：你本次中签应缴纳金额：";
	/**
	 * fundsText and shortfallText start empty and are filled only by onResponseBytes.
	 */
	String fundsText = "";
	String shortfallText = "";
	
	/**
	 * requiredAmount starts at 0 and has the available balance subtracted from it in
	 * onResponseBytes. While it is still 0, a balance of 3200 gives a shortfall of -3200 before
	 * formatting.
	 */
	double requiredAmount = 0;
	double userFunds = 0;
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		// Set together with the layout before super.onWellebexCreate, so both are in place when the
		// base class runs.
		currentIndex = 414;
		noRecordText = "没有中签记录！";
		setContentView(R.layout.trade_newstock_zhongqian_gdzq_activity);
		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();

		super.onWellebexCreate(bundle);
		title = "1-21-4-14-3";
		titleLabels[0] =(TextView) findViewById(R.id.leftview);
	    titleLabels[1] =(TextView) findViewById(R.id.centerview);
	    titleLabels[2] =(TextView) findViewById(R.id.rightview);
	    payTextView = (TextView) this.findViewById(R.id.trade_lucky_pay);
		fillPayTextView = (TextView) this.findViewById(R.id.trade_lucky_fill_pay);
		infoTextView = (TextView) this.findViewById(R.id.info_text);
		warnTextView = (TextView) this.findViewById(R.id.warn_text);
		
		// The warning line shows the preference text when that text is non-null and non-empty;
		// otherwise the view is hidden.
		String hintContent = WinnerApplication.getInstance().getPreferences().getString("newstock_luckynum_remind_content");
		if(hintContent!=null && !hintContent.equals("")){
			warnTextView.setText(hintContent);
		}else{
			warnTextView.setVisibility(View.GONE);
		}
	}


	@Override
	protected final boolean refreshList() {
		// The category rule matches the plain lucky-query screen: type 3 gives 112, type 2 keeps
		// 111, and anything else, including the no-account default of 1, gives 103. The second
		// argument is fixed at 414, and returning true reports that a request was sent.
		int functionId = 111;
		int stockType = 414;
		int clientCategory = WinnerApplication.getInstance()
				.getConnectionManager().getCurrentAccount() != null 
					? WinnerApplication.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType() : 1;
		if (clientCategory == 3) {
			functionId = 112;
		} else if (clientCategory != 2) {
			functionId = 103;
		}
		MultiRecordResponse queryRequest = new MultiRecordResponse(functionId,stockType);
		TradeRequests.sendRequest(queryRequest, requestCallback, true);
		return true;
	}
	
	public final void refreshLuckyList() {
		// The balance reply comes back through onResponseBytes with request id 405.
		TradeRequests.queryAssetBalance(requestCallback);
	}
	
	@Override
	protected final void onListItemClick(ListView listView, View view, int position, long id) {
		// The tapped row view carries the whole reply as its data set. Moving its row index to the
		// tapped position leaves queryRequest pointing at that record.
		DataSetTableView dataSetTableView = (DataSetTableView)view;
		queryRequest = (MultiRecordResponse)dataSetTableView.getDataSet();
		queryRequest.setRowIndex(position);

		// The method continues only when waive_payment is "1" or counter_type is 7; in every other
		// case the tap has no further effect.
		if(!WinnerApplication.getInstance().getPreferences().getString("waive_payment").equals("1") &&
				WinnerApplication.getInstance().getPreferences().getInt("counter_type") != 7){
			return ;
		}
		
		final LinearLayout functionLayout = (LinearLayout) view
				.findViewById(R.id.newstock_operation_layout);
		final TextView operationButton = (TextView) functionLayout
				.findViewById(R.id.cancel);
		// Unchecking the previous row's box first keeps at most one row checked at a time.
		if (checkBox != null) {
			checkBox.setChecked(false);
		}
		CheckBox temp = (CheckBox) view.findViewById(R.id.trade_checkbox);
		// The listener is attached before the state flips below, so the flip itself triggers
		// VisibilityToggleListener for this row's operation layout.
		temp.setOnCheckedChangeListener(new VisibilityToggleListener(this,functionLayout));
		checkBox = temp;
		if (checkBox.isChecked()) {
			checkBox.setChecked(false);
		} else {
			checkBox.setChecked(true);
		}
		operationButton.setOnClickListener(new IpoPayClickListener(this));
	}


	@Override
	protected final void onResponseBytes(byte[] bytes, int requestId) {
		// Only the asset balance reply, request id 405, is handled here; other ids are ignored.
		if (requestId != 405){
			return;
		}
		AssetBalanceRequest submitRequest = new AssetBalanceRequest(bytes);
		userFunds = Double.parseDouble(submitRequest.getEnableBalance());
		// The shortfall is requiredAmount minus the available balance: 5000 required and 3200
		// available gives 1800 before formatting. parseDouble throws if the balance string is not
		// numeric.
		shortfallText = ",尚缺:"+AmountFormatter.formatAmount(String.valueOf(
				requiredAmount-Double.parseDouble(submitRequest.getEnableBalance()))).getFormatted();
		// fundsText is replaced on each reply, so repeated replies do not lengthen it.
		fundsText = ",您的资金:"+AmountFormatter.formatAmount(submitRequest.getEnableBalance()).getFormatted();
		// The text views are changed inside LuckyAmountTextRunnable, which runOnUiThread runs on
		// the UI thread.
		runOnUiThread(new LuckyAmountTextRunnable(this));
	}

	@Override
	protected final void handleRawResponse(byte[] bytes, int requestId) {
		// The reply replaces response and is tagged with the request id as its function id before
		// the sum runnable reads it on the UI thread.
		response = new MultiRecordResponse(bytes);
    	response.setFunctionId(requestId);
    	
    	runOnUiThread(new LuckyAmountSumRunnable(this));
	}

	@Override
	protected final void showRequestError(ResponseMessage responseMessage) {
		// The progress dialog is closed on every error; a toast appears only when the error text
		// is non-empty.
		dismissProgressDialog();
		if (!StringUtils.isEmpty((CharSequence) responseMessage.getErrorInfo())) {
			showToast(responseMessage.getErrorInfo());
		}
	}  
}
