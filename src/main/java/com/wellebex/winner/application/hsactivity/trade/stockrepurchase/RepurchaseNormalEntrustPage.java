package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellebex.a.c.a.a.k.query.SrpEntrustRequest;
import com.wellebex.a.c.a.a.k.query.SrpInfoRecord;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.action.ViewAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseNormalView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchasePersonView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * 股票质押回购委托页面（初始交易）。The product comes from the product list ("position", and "person"
 * for a specific product). The stocks to pledge are picked in RepurchaseNormalAddActivity (request
 * 300), which leaves its list in queryResult and the amount per row in amountMap; one order (7790)
 * is sent per picked stock. Subclasses (top-up, buy-back) change the view, the pick list and the
 * requests.
 */
public class RepurchaseNormalEntrustPage extends TradeAbstractActivity implements View.OnClickListener,
		DialogInterface.OnClickListener {

	/** Amount per row of the pick list (row position -> amount text), set when the list closes. */
	static HashMap<Integer, String> amountMap;
	/** The pick list's rows (holdings or contracts); amountMap's keys are its row positions. */
	static MultiRecordResponse queryResult;

	protected LinearLayout mainLayout;
	protected RepurchaseNormalView entrustView;
	protected ResponseHandler handler = new NormalEntrustHandler(this);

	/** Trial requests (7790) still to be answered; their fees are summed into the two below. */
	protected int submittedCount;
	protected double tradeAmount;
	protected double tradeFee;
	/** Orders still to be answered, the stock name per request id, and the collected results. */
	protected int pendingCount;
	protected HashMap<Integer, String> stockNames;
	protected String resultMessage;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.repurchase_entrust_page);
		TradeEntrustMainView view = createEntrustView();
		if (mainLayout == null) {
			mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
		}
		mainLayout.addView(view);
		subSoftKeyBoard = new MySoftKeyBoard(this, 0);
		subSoftKeyBoard.setContainer((ScrollView) findViewById(R.id.sv));
		if (view.getEditTexts() != null) {
			for (EditText edit : view.getEditTexts()) {
				subSoftKeyBoard.bindEditText(edit);
			}
		}
		findViewById(R.id.repurchase_submit_btn).setOnClickListener(this);
		amountMap = null;
		queryResult = null;
		RequestPacket request = createDefaultRequest();
		if (request != null) {
			TradeRequests.send(request, handler);
		}
	}

	/**
	 * The entrust form. Here: the product form on the product chosen in the list; its add button
	 * opens the pick list.
	 */
	protected TradeEntrustMainView createEntrustView() {
		mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
		if (getIntent().getBooleanExtra("person", false)) {
			entrustView = new RepurchasePersonView(this);
		} else {
			entrustView = new RepurchaseNormalView(this);
		}
		entrustView.setOnClickListener(this);
		showProgressDialog();
		entrustView.loadProduct(getIntent().getIntExtra("position", 0));
		return entrustView;
	}

	/**
	 * A request sent once the page is built; none here (the form queries its own data).
	 */
	protected RequestPacket createDefaultRequest() {
		return null;
	}

	/**
	 * The form's data has arrived.
	 */
	public final void onViewAction(ViewAction action) {
		if (ViewAction.DATA_GET == action) {
			dismissProgressDialog();
		}
	}

	public final TradeEntrustMainView getEntrustMainView() {
		return entrustView;
	}

	/**
	 * The pick list of the add button: the holdings to pledge.
	 */
	protected Class<?> getAddActivityClass() {
		return RepurchaseNormalAddActivity.class;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.repurchase_submit_btn) {
			String message = buildConfirmMessage();
			// Without input there is nothing to confirm; submitEntrust says what is missing.
			if (StringUtils.isEmpty(message)) {
				submitEntrust();
				return;
			}
			new AlertDialog.Builder(this).setTitle(R.string.tradeconfirm_dialog_title).setMessage(message)
					.setPositiveButton("确定", this).setNegativeButton("取消", null).show();
		} else {
			startActivityForResult(new Intent(this, getAddActivityClass()), 300);
		}
	}

	/**
	 * "确定" of the confirmation.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		submitEntrust();
	}

	/**
	 * The pick list closes with RESULT_CANCELED; its "total" (market value of the picked stocks)
	 * becomes the apply amount.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (300 == requestCode && resultCode == RESULT_CANCELED) {
			entrustView.setApplyAmount(data == null || data.getStringExtra("total") == null ? "" : data.getStringExtra("total"));
		}
	}

	protected String buildConfirmMessage() {
		SrpInfoRecord product = entrustView.getRepurchaseRequest();
		if (product == null || amountMap == null || entrustView.getApplyAmount() <= 0) {
			return "";
		}
		String message = "产品名称:" + product.getSrpKindName() + "\n";
		message += "申请融资金额:" + new DecimalFormat("0.00").format(entrustView.getApplyAmount()) + "\n";
		Iterator<Entry<Integer, String>> it = amountMap.entrySet().iterator();
		while (it.hasNext()) {
			Entry<Integer, String> entry = it.next();
			if (StringUtils.isEmpty(entry.getValue()) || StringUtils.parseDouble(entry.getValue()) <= 0) {
				continue;
			}
			queryResult.setRowIndex(entry.getKey());
			message += queryResult.getString("stock_name") + "   质押股数:" + entry.getValue() + "\n";
		}
		return message + "确认委托？";
	}

	/**
	 * One pledge order (7790) per picked stock.
	 */
	protected void submitEntrust() {
		SrpInfoRecord product = entrustView.getRepurchaseRequest();
		if (product == null || amountMap == null || entrustView.getApplyAmount() <= 0) {
			showToast("请选择质押股票");
			return;
		}
		boolean person = entrustView instanceof RepurchasePersonView;
		pendingCount = 0;
		stockNames = new HashMap<Integer, String>();
		resultMessage = "";
		showProgressDialog();
		Iterator<Entry<Integer, String>> it = amountMap.entrySet().iterator();
		while (it.hasNext()) {
			Entry<Integer, String> entry = it.next();
			String amount = entry.getValue();
			if (StringUtils.isEmpty(amount) || StringUtils.parseDouble(amount) <= 0) {
				continue;
			}
			queryResult.setRowIndex(entry.getKey());
			SrpEntrustRequest request = new SrpEntrustRequest();
			request.setExchangeType(queryResult.getString("exchange_type"));
			request.setStockAccount(queryResult.getString("stock_account"));
			request.setStockCode(queryResult.getString("stock_code"));
			request.setEntrustAmount(amount);
			request.setEntrustBalance(String.valueOf(entrustView.getApplyAmount()));
			request.setSrpKind(person ? "34" : "0");
			request.setSrpKindCode(product.getSrpKindCode());
			request.setFunderNo(product.getFunderNo());
			request.setEntrustDate(product.getEntrustDate());
			request.setDateBack(person ? ((RepurchasePersonView) entrustView).initLayout() : product.getDateBack());
			int requestId = TradeRequests.send(request, handler);
			stockNames.put(requestId, queryResult.getString("stock_name"));
			pendingCount++;
		}
		if (pendingCount == 0) {
			dismissProgressDialog();
		}
	}

	/**
	 * 7790: a trial reply while submittedCount is open (its fees are summed and shown when the last
	 * one arrives), otherwise an order reply; 7789: a changed-contract order reply. Each order
	 * reply is collected and the result is shown when the last one arrives.
	 */
	protected void handleEntrustResult(ResponseMessage response) {
		int functionId = response.getFunctionId();
		if (7790 == functionId && submittedCount > 0) {
			SrpEntrustRequest trial = new SrpEntrustRequest(response.getData());
			tradeAmount += StringUtils.parseDouble(trial.getFare0());
			tradeFee += StringUtils.parseDouble(trial.getSdcfare());
			submittedCount--;
			if (submittedCount <= 0) {
				dismissProgressDialog();
				DecimalFormat df = new DecimalFormat("0.00");
				entrustView.setCommission(df.format(tradeAmount));
				entrustView.setTransactionFee(df.format(tradeFee));
			}
			return;
		}
		if (7790 == functionId || 7789 == functionId) {
			pendingCount--;
			String name = stockNames == null ? null : stockNames.get(response.getRequestId());
			resultMessage += (name == null ? "" : name) + ":委托成功\n";
			if (pendingCount <= 0) {
				dismissProgressDialog();
				StringUtils.showMessage(this, resultMessage);
				amountMap = null;
				entrustView.onReset();
			}
		}
	}

	/**
	 * An error reply: an order reply is collected like a success; otherwise the progress is closed
	 * and the server's text shown. Returns true when handled.
	 */
	protected boolean onErrorReceived(ResponseMessage response) {
		int functionId = response.getFunctionId();
		if ((7790 == functionId || 7789 == functionId) && submittedCount <= 0 && pendingCount > 0) {
			pendingCount--;
			String name = stockNames == null ? null : stockNames.get(response.getRequestId());
			resultMessage += (name == null ? "" : name) + ":" + response.getErrorInfo() + "\n";
			if (pendingCount <= 0) {
				dismissProgressDialog();
				StringUtils.showMessage(this, resultMessage);
				amountMap = null;
				entrustView.onReset();
			}
			return true;
		}
		dismissProgressDialog();
		StringUtils.showMessage(this, response.getErrorInfo());
		return true;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "初始交易";
	}
}
