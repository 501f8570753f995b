package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.widget.LinearLayout;

import com.wellebex.a.c.a.a.k.query.EntrustUpdateRequest;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseBuchangView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * 股票质押回购：购回（还款）. The contracts to buy back and the amount for each are picked in
 * RepurchaseReturnAddActivity; one buy-back order (7789, entrust type "1") is sent per contract.
 * A "contract_id" extra shows that contract's details first.
 */
public class RepurchaseReturnEntrustPage extends RepurchaseNormalEntrustPage {

	@Override
	protected final TradeEntrustMainView createEntrustView() {
		mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
		RepurchaseBuchangView view = new RepurchaseBuchangView(this);
		entrustView = view;
		view.setOnClickListener(this);
		view.requestInfo(getIntent().getStringExtra("contract_id"));
		return view;
	}

	/**
	 * Public so that the repurchase tabs can call it when the page's tab is shown again.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected final Class<?> getAddActivityClass() {
		return RepurchaseReturnAddActivity.class;
	}

	@Override
	protected final String buildConfirmMessage() {
		if (amountMap == null || entrustView.getApplyAmount() <= 0) {
			return "";
		}
		String message = "购回金额合计:" + new DecimalFormat("0.00").format(entrustView.getApplyAmount()) + "\n";
		Iterator<Entry<Integer, String>> it = amountMap.entrySet().iterator();
		while (it.hasNext()) {
			Entry<Integer, String> entry = it.next();
			if (StringUtils.isEmpty(entry.getValue()) || StringUtils.parseDouble(entry.getValue()) <= 0) {
				continue;
			}
			queryResult.setRowIndex(entry.getKey());
			message += "合约" + queryResult.getString("contract_id") + "   购回金额:" + entry.getValue() + "\n";
		}
		return message + "确认购回？";
	}

	@Override
	protected final void submitEntrust() {
		if (amountMap == null || entrustView.getApplyAmount() <= 0) {
			showToast("请选择购回合约");
			return;
		}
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
			EntrustUpdateRequest request = new EntrustUpdateRequest();
			request.setExchangeType(queryResult.getString("exchange_type"));
			request.setStockAccount(queryResult.getString("stock_account"));
			request.setStockCode(queryResult.getString("stock_code"));
			request.setFunderNo(queryResult.getString("funder_no"));
			request.setEntrustType("1");
			request.setEntrustBalance(amount);
			request.setEntrustDate(queryResult.getString("entrust_date"));
			request.setDateBack(queryResult.getString("date_back"));
			request.setSrpKind(queryResult.getString("srp_kind"));
			request.setContractId(queryResult.getString("contract_id"));
			request.setRemark("");
			int requestId = TradeRequests.send(request, handler);
			stockNames.put(requestId, "合约" + queryResult.getString("contract_id"));
			pendingCount++;
		}
		if (pendingCount == 0) {
			dismissProgressDialog();
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "购回";
	}
}
