package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.a.c.a.a.k.query.SrpDetailRecord;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.network.TradeRequests;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Pick list of the buy-back page: the open contracts (7786, query type "32"), each with the amount
 * to repay; the total is the sum of the amounts.
 */
public class RepurchaseReturnAddActivity extends RepurchaseNormalAddActivity {

	/** Sum of the picked amounts, kept by AmountSumListener. */
	double totalAmount;

	@Override
	protected final void queryList() {
		SrpDetailRecord request = new SrpDetailRecord();
		request.setQueryType("32");
		request.setBeginDate("");
		request.setEndDate("");
		TradeRequests.sendSrpDetailQuery(request, handler);
	}

	@Override
	protected final String rowText(MultiRecordResponse data) {
		return data.getString("contract_id") + " " + data.getString("stock_name") + "  待购回金额:"
				+ data.getString("entrust_balance") + "  到期:" + data.getString("date_back");
	}

	@Override
	protected final String computeTotal(HashMap<Integer, String> amounts) {
		new AmountSumListener(this).onAmountsSelected(amounts);
		return new DecimalFormat("0.00").format(totalAmount);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "选择购回合约";
	}
}
