/*
 * Top-up (补仓) order page for pledge repurchase, built on RepurchaseNormalEntrustPage.
 * createEntrustView builds a RepurchaseBuchangView and loads the contract named by the intent's
 * "contract_id". submitEntrust either sends one ContractUpdateRequest for the whole amount or one
 * EntrustUpdateRequest per positive row of amountMap. Replies and errors count pendingCount down,
 * and the combined result appears once it reaches zero. A result for request code 300 with
 * RESULT_CANCELED sends one SrpEntrustRequest per positive row instead. amountMap maps list
 * positions to entered share amounts and is replaced by an empty map after each success.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.widget.LinearLayout;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.query.ContractUpdateRequest;
import com.wellebex.a.c.a.a.k.query.EntrustUpdateRequest;
import com.wellebex.a.c.a.a.k.query.SrpEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseBuchangView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 股票质押回购补仓委托页面
 */
public class RepurchaseBuCangEntrustPage extends RepurchaseNormalEntrustPage {

	/**
	 * Kept so that the view can reload the same contract after all per-stock orders are answered.
	 */
	private String contractId;

	@Override
	public CharSequence getCustomeTitle() {
		return "补仓 ";
	}

	@Override
	protected final TradeEntrustMainView createEntrustView() {
		mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
		this.entrustView = new RepurchaseBuchangView(this);
		// The contract id comes from the starting intent; the view's details are requested with it
		// right away.
		contractId = getIntent().getStringExtra("contract_id");
		((RepurchaseBuchangView) this.entrustView).requestInfo(contractId);
		entrustView.setOnClickListener(new BuCangEntrustClickListener(
				this));
		return entrustView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 300 returning RESULT_CANCELED is handled. The "total" extra becomes
		// the apply amount, and with no data or a non-positive amount the field is cleared and
		// nothing is sent.
		if (300 == requestCode && resultCode == RESULT_CANCELED) {
			entrustView.setTransactionFee("");
			entrustView.setCommission("");
			if (data != null) {
				entrustView.setApplyAmount(data.getStringExtra("total"));
			}

			if (data == null || entrustView.getApplyAmount() <= 0) {
				entrustView.setApplyAmount("");
				return;
			}
			// The counters restart for this batch; submittedCount ends as the number of requests
			// sent.
			submittedCount = 0;
			tradeAmount = 0;
			tradeFee = 0;
			Set<Entry<Integer, String>> es = amountMap.entrySet();
			Iterator<Entry<Integer, String>> it = es.iterator();
			while (it.hasNext()) {
				Entry<Integer, String> entry = it.next();
				int position = entry.getKey();
				String amount = entry.getValue();
				// Empty, non-positive and non-numeric amounts are skipped.
				if (StringUtils.isEmpty(amount)
						|| StringUtils.parseDouble(amount) <= 0) {
					continue;
				}
				// 显示进度条"正在委托"
				showProgressDialog();
				// 定位到当前行
				queryResult.setRowIndex(position);
				// 请求对象，包含了委托所需要的字段的值
				SrpEntrustRequest request = new SrpEntrustRequest();
				request.setExchangeType(((RepurchaseBuchangView) entrustView)
						.initLayout().getExchangeType());
				request.setStockAccount(((RepurchaseBuchangView) entrustView)
						.initLayout().getStockAccount());
				// setRowIndex above moves queryResult to this entry's row, so the stock code is
				// read from that row; the other fields come from the view's layout.
				request.setStockCode(queryResult.getString("stock_code")); // 股票代码
				request.setFunderNo(((RepurchaseBuchangView) entrustView)
						.initLayout().getFunderNo());
				request.setEntrustAmount(amount); // 委托数量
				request.setEntrustDate(((RepurchaseBuchangView) entrustView)
						.initLayout().getEntrustDate());
				request.setDateBack(((RepurchaseBuchangView) entrustView)
						.initLayout().getDateBack());
				request.setContractId(((RepurchaseBuchangView) entrustView)
						.initLayout().getContractId());
				request.setSrpKind(((RepurchaseBuchangView) entrustView)
						.initLayout().getSrpKind());
				// 发送补单请求
				TradeRequests.send(request, handler);
				submittedCount++;
			}
		}
	}

	@Override
	protected final void submitEntrust() {
		// Nothing is sent without an amount map and a positive total.
		if (this.amountMap == null || entrustView.getApplyAmount() <= 0) {
			showToast("请输入补仓股数");
			return;
		}
		RepurchaseBuchangView repurchaseBuchangView = (RepurchaseBuchangView) this.entrustView;
		// Any spinner position other than 0 sends a single contract update for the total amount;
		// position 0 sends per-stock orders.
		if (((RepurchaseBuchangView) this.entrustView).modeSpinner
				.getSelectedItemPosition() != 0) {
			showProgressDialog();
			ContractUpdateRequest request = new ContractUpdateRequest();
			request.setExchangeType(repurchaseBuchangView.initLayout()
					.getExchangeType());
			request.setStockCode(repurchaseBuchangView.initLayout()
					.getStockCode());
			// 质押数量
			request.setEntrustAmount(String.valueOf(repurchaseBuchangView
					.getApplyAmount()));
			request.setSrpKind(repurchaseBuchangView.initLayout()
					.getSrpKind());
			request.setSrpApplyType(repurchaseBuchangView.initLayout()
					.getSrpApplyType());
			request.setContractId(repurchaseBuchangView.initLayout()
					.getContractId());
			// 发下请求
			TradeRequests.send(request, handler);
			return;
		} else {
			// 清空待返回数量及结果信息
			pendingCount = 0;
			// Fresh per submission: request ids map to stock names, so each reply can be labelled,
			// and pendingCount counts the orders still awaiting an answer.
			stockNames = new HashMap<Integer, String>();
			resultMessage = "";
			Set<Entry<Integer, String>> es = amountMap.entrySet();
			Iterator<Entry<Integer, String>> it = es.iterator();
			// Shown once for the whole batch; handleEntrustResult dismisses it when the last reply
			// arrives.
			showProgressDialog();
			while (it.hasNext()) {
				Entry<Integer, String> entry = it.next();
				int position = entry.getKey();
				String amount = entry.getValue();
				if (StringUtils.isEmpty(amount)
						|| StringUtils.parseDouble(amount) <= 0) {
					continue;
				}
				// 定位到当前行
				queryResult.setRowIndex(position);
				// 修改补充委托请求
				EntrustUpdateRequest request = new EntrustUpdateRequest();
				request.setExchangeType(repurchaseBuchangView.initLayout()
						.getExchangeType());
				request.setStockAccount(repurchaseBuchangView.initLayout()
						.getStockAccount());
				request.setStockCode(queryResult.getString("stock_code"));
				request.setFunderNo(repurchaseBuchangView.initLayout()
						.getFunderNo());
				// Every per-stock order uses entrust type "0" and an empty remark.
				request.setEntrustType("0");
				request.setEntrustAmount(amount);
				request.setEntrustDate(repurchaseBuchangView.initLayout()
						.getEntrustDate());
				request.setDateBack(repurchaseBuchangView.initLayout()
						.getDateBack());
				request.setSrpKind(repurchaseBuchangView.initLayout()
						.getSrpKind());
				request.setPapercontId(repurchaseBuchangView.initLayout()
						.getPapercontId());
				request.setRemark("");
				request.setFundUsage(repurchaseBuchangView.initLayout()
						.getFundUsage());
				request.setContractId(repurchaseBuchangView.initLayout()
						.getContractId());
				// 记录请求编号对应的股票名称
				int process = TradeRequests.send(request, handler);
				stockNames.put(process, queryResult.getString("stock_name"));
				pendingCount++;
			}

		}
	}

	@Override
	protected final String buildConfirmMessage() {
		// Returns an empty message under the same condition that blocks submitEntrust.
		if (this.amountMap == null || entrustView.getApplyAmount() <= 0) {
			return "";
		}
		RepurchaseBuchangView repurchaseBuchangView = (RepurchaseBuchangView) this.entrustView;
		String confirmMessage;
		// Position 0 lists the agreement, code, name and total, with the total given two decimals
		// (1234.5 becomes "1234.50"), followed by one line per positive row. Other positions show
		// only the amount.
		if (repurchaseBuchangView.modeSpinner.getSelectedItemPosition() == 0) {
			DecimalFormat df = new DecimalFormat("0.00");
			confirmMessage = "协议编号:"
					+ repurchaseBuchangView.getAgreementNo() + "\n";
			confirmMessage += "股票代码:" + repurchaseBuchangView.getCode()
					+ "\n";
			confirmMessage += "股票名称:" + repurchaseBuchangView.getName()
					+ "\n";
			confirmMessage += "市值合计:"
					+ df.format(entrustView.getApplyAmount()) + "\n";
			Set<Entry<Integer, String>> es = amountMap.entrySet();
			Iterator<Entry<Integer, String>> it = es.iterator();
			while (it.hasNext()) {
				Entry<Integer, String> entry = it.next();
				int position = entry.getKey();
				String amount = entry.getValue();
				queryResult.setRowIndex(position);
				if (StringUtils.isEmpty(amount)
						|| StringUtils.parseDouble(amount) <= 0) {
					continue;
				}
				confirmMessage += queryResult.getString("stock_name")
						+ "   补仓股数:" + amount + "\n";
			}
		} else {
			confirmMessage = "补仓金额:" + entrustView.getApplyAmount()
					+ "\n";

		}
		// Every non-empty message ends with the confirmation question.
		confirmMessage += "确认委托？";
		return confirmMessage;
	}

	// 处理委托返回结果
	@Override
	protected final void handleEntrustResult(ResponseMessage response) {
		TradeEntrustMainView entrustMainView;
		switch (response.getFunctionId()) {
			// A reply with function id 28538 is reported at once as a single success.
			case 28538:
				// 普通请求返回
				StringUtils.showMessage(this, "委托成功");
				amountMap = new HashMap<Integer, String>();
				entrustMainView = getEntrustMainView();
				break;
			// Each reply with function id 7789 adds one "name:委托成功" line. For 3 orders,
			// pendingCount goes 3 → 2 → 1 → 0; the third reply closes the dialog, shows all three
			// lines, drops the name map and reloads the contract.
			case 7789:
				// 请求返回的结果信息处理
				pendingCount--;
				resultMessage += stockNames.get(response.getRequestId())
						+ ":委托成功\n";
				if (pendingCount <= 0) {
					dismissProgressDialog();
					StringUtils.showMessage(this, resultMessage);
					stockNames = null;
					((RepurchaseBuchangView) entrustView)
							.requestInfo(contractId);
				}
				amountMap = new HashMap<Integer, String>();
				entrustMainView = getEntrustMainView();
				break;
			// Other ids are left to the base class, and the reset below is skipped.
			default:
				super.handleEntrustResult(response);
				return;
		}
		// Clears the entry form after either handled success.
		entrustMainView.onReset();
	}

	@Override
	protected final RequestPacket createDefaultRequest() {
		// This page sends no default request.
		return null;
	}

	@Override
	protected final boolean onErrorReceived(ResponseMessage response) {
		// Every error closes the progress dialog, shows the server's text, and returns true. A
		// refused top-up order (7789) still counts as answered.
		if (7789 == response.getFunctionId() && pendingCount > 0) {
			// The > 0 check keeps the count from going below zero.
			pendingCount--;
		}
		dismissProgressDialog();
		StringUtils.showMessage(this, response.getErrorInfo());
		return true;
	}
}
