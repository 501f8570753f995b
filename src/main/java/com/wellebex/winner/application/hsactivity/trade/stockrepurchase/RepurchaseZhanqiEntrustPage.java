package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.query.EntrustUpdateRequest;
import com.wellebex.a.c.a.a.k.query.SrpDetailRecord;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 展期委托: moves a contract's buy-back date ("contract_id", "exchangeType" and the current date
 * "date" come with the intent). The contract's amount is read from its detail (7786); the new
 * date sends an extension order (7789, entrust type "2").
 */
public class RepurchaseZhanqiEntrustPage extends TradeAbstractActivity implements View.OnClickListener,
		DialogInterface.OnClickListener {

	/** The contract's amount, empty until its detail has arrived. */
	String entrustAmount = "";
	private String contractId;
	private String exchangeType;
	private String oldDate;
	private SrpDetailRecord contract;
	private EditText newDateEdit;
	private TextView amountView;
	private TextView daysView;

	private final ResponseHandler handler = new ResponseHandler() {
		@Override
		public void onMessageReceived(Message msg) {
			dismissProgressDialog();
			ResponseMessage response = (ResponseMessage) msg.obj;
			if (7786 == response.getFunctionId()) {
				showContract(new SrpDetailRecord(response.getData()));
			} else if (7789 == response.getFunctionId()) {
				StringUtils.showToast(RepurchaseZhanqiEntrustPage.this, "展期委托成功");
				finish();
			}
		}

		@Override
		public void onComplete() {
			dismissProgressDialog();
		}
	};

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.repurchase_zhanqi_page);
		contractId = getIntent().getStringExtra("contract_id");
		exchangeType = getIntent().getStringExtra("exchangeType");
		oldDate = getIntent().getStringExtra("date");
		((TextView) findViewById(R.id.zhanqi_contract_tv)).setText(contractId);
		((TextView) findViewById(R.id.zhanqi_old_date_tv)).setText(oldDate);
		amountView = (TextView) findViewById(R.id.zhanqi_amount_tv);
		daysView = (TextView) findViewById(R.id.zhanqi_days_tv);
		newDateEdit = (EditText) findViewById(R.id.zhanqi_new_date_et);
		newDateEdit.addTextChangedListener(new EntrustTextWatcher(this));
		findViewById(R.id.zhanqi_submit_btn).setOnClickListener(this);
		showProgressDialog();
		SrpDetailRecord request = new SrpDetailRecord();
		request.setQueryType("32");
		request.setBeginDate("");
		request.setEndDate("");
		TradeRequests.sendSrpDetailQuery(request, handler);
	}

	private void showContract(SrpDetailRecord detail) {
		for (int i = 0; i < detail.getRowCount(); i++) {
			detail.setRowIndex(i);
			if (contractId != null && contractId.equals(detail.getContractId())) {
				contract = detail;
				entrustAmount = detail.getEntrustBalance();
				amountView.setText(entrustAmount);
				recalculate();
				return;
			}
		}
	}

	/**
	 * Shows how many days the new date adds to the contract.
	 */
	final void recalculate() {
		String newDate = newDateEdit.getText().toString();
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			Date from = format.parse(oldDate);
			Date to = format.parse(newDate);
			long days = (to.getTime() - from.getTime()) / 86400000L;
			daysView.setText(days > 0 ? days + "天" : "--");
		} catch (Exception e) {
			daysView.setText("--");
		}
	}

	@Override
	public void onClick(View v) {
		if (contract == null || newDateEdit.getText().length() != 8) {
			showToast("请输入展期后的购回日期");
			return;
		}
		new AlertDialog.Builder(this).setTitle(R.string.tradeconfirm_dialog_title)
				.setMessage("合约编号:" + contractId + "\n购回日期:" + oldDate + " -> " + newDateEdit.getText() + "\n确认展期？")
				.setPositiveButton("确定", this).setNegativeButton("取消", null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EntrustUpdateRequest request = new EntrustUpdateRequest();
		request.setExchangeType(exchangeType);
		request.setStockAccount(contract.getStockAccount());
		request.setStockCode(contract.getStockCode());
		request.setFunderNo(contract.getFunderNo());
		request.setEntrustType("2");
		request.setEntrustBalance(entrustAmount);
		request.setEntrustDate(contract.getEntrustDate());
		request.setDateBack(newDateEdit.getText().toString());
		request.setSrpKind(contract.getSrpKind());
		request.setContractId(contractId);
		request.setRemark("");
		showProgressDialog();
		TradeRequests.send(request, handler);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "展期";
	}
}
