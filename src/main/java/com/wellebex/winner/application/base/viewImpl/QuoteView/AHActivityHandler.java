/*
 * Handles server replies for the A/H comparison screen. A reply with function id 5005 is parsed
 * row by row into two parallel lists on the view, aShareQuotes and hShareQuotes, where index i of
 * both lists holds the two sides of the same pair; the loading overlay is then closed and
 * buildItems redraws the list. A reply with function id 219 stores the parsed exchange rate in two
 * static fields and hands the notice text to the UI thread through NoteTextRunnable.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.MoneyTypeRequest;
import com.wellebex.a.c.a.a.indicator.AhComparisonReport;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.AHActivity;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;

final class AHActivityHandler extends Handler {

	final AHActivityView activityView;

	AHActivityHandler(AHActivityView activityView) {
		this.activityView = activityView;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj == null)
			return;
		if (msg.obj instanceof ResponseMessage) {
			final ResponseMessage response = (ResponseMessage) msg.obj;

			// Replies with an error are dropped; for the A/H list the loading overlay is closed.
			if (response.getErrorNo() != 0) {
				if (response.getFunctionId() == 5005)
					((HsMainActivity) activityView.context).dismissLoading();
				return;
			}

			// 处理协议
			switch (response.getFunctionId()) {
			case 5005: {
				// Only replies to the current request are used: with requestId 7, a reply from
				// sender 3 is dropped, while sender 7 or sender 0 is accepted.
				if (activityView.requestId != response.getSenderId() && response.getSenderId() != 0)
					return;
				// 解析AH协议
				AhComparisonReport comparisonReport = new AhComparisonReport(response.getData());

				// 创建AH两只股票
				comparisonReport.reset();
				// The lists are reused and emptied rather than replaced, so both start the parse
				// empty and grow in step.
				if (activityView.aShareQuotes == null)
					activityView.aShareQuotes = new ArrayList();
				else if (activityView.aShareQuotes.size() > 0)
					activityView.aShareQuotes.clear();

				if (activityView.hShareQuotes == null)
					activityView.hShareQuotes = new ArrayList();
				else if (activityView.hShareQuotes.size() > 0)
					activityView.hShareQuotes.clear();

				while (comparisonReport.hasNext()) {
					comparisonReport.selectCurrent();
					Holding aHolding = new Holding();
					aHolding.setProduct(comparisonReport.getCurrentKey());
					IndexItem aItem = SecurityInfoTable.getInfo(aHolding.getProductType());
					// The raw integer is scaled by the security type's level, e.g. 1234 with level
					// 100 gives 12.34; an unknown type divides by 1 and keeps the raw value.
					aHolding.setBuyPrice((float)comparisonReport.getPrecision() / (aItem == null ? 1 : aItem.level));
					aHolding.setStockCode(comparisonReport.getName4());

					Holding hHolding = new Holding();
					hHolding.setProduct(comparisonReport.getFundKey());
					IndexItem hItem = SecurityInfoTable.getInfo(hHolding.getProductType());
					hHolding.setBuyPrice((float)comparisonReport.getDecimals() / (hItem == null ? 1 : hItem.level));
					hHolding.setStockCode(comparisonReport.getSymbol());

					activityView.aShareQuotes.add(aHolding);
					activityView.hShareQuotes.add(hHolding);
				}
				// 关闭进度条
				((HsMainActivity) activityView.context).dismissLoading();
				// 创建列表
				activityView.buildItems();
				break;
			}
			case 219: {
				MoneyTypeRequest moneyTypeRequest = new MoneyTypeRequest(response.getData());
				// Double.parseDouble throws NumberFormatException on a non-numeric rate, and then
				// neither static field is updated.
				AHActivityView.ahRatio = AHActivity.exchangeRate = Double.parseDouble(moneyTypeRequest
						.getExchange());

				((HsMainActivity) activityView.context)
						.runOnUiThread(new NoteTextRunnable(this,
								moneyTypeRequest));
				break;
			}

			}

		}
	}

}
