/*
 * Handles network responses for the watchlist edit screen, branching on function id. 226 reports
 * an upload result. 227 saves the downloaded watchlist and reloads the screen. 1039 is a quote
 * batch that rebuilds the code and price lists and the adapter. Messages whose obj is not a
 * ResponseMessage are ignored, and unknown ids do nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.CustomerCodeResponse;
import com.wellebex.protocol.request.CustomerQueryResponse;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.util.ArrayList;

final class EditMyStockHandler extends Handler {
	final EditMyStockActivity activity;


	EditMyStockHandler(EditMyStockActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj == null)
			return;
		if (!(msg.obj instanceof ResponseMessage))
			return;
		ResponseMessage messageData = (ResponseMessage) msg.obj;
		// Only a response whose request number equals activity.requestId closes the progress
		// dialog and stops on a non-zero error here; others go on to the switch.
		if (activity.requestId == messageData.getRequestNum()) {
			activity.dismissProgressDialog();
			if (messageData.getErrorNo() != 0) {
				activity.showToast(messageData.getErrorMessage());
				return;
			}
		}
		int functionId = messageData.getFunctionId();
		switch (functionId) {
		case 226: // 上传自选股
			// An upload reply is ignored when its request number is non-zero and differs from
			// requestId.
			if (activity.requestId != messageData.getRequestNum()
					&& messageData.getRequestNum() != 0)
				return;
			activity.dismissProgressDialog();
			CustomerQueryResponse response = new CustomerQueryResponse(
					messageData.getData());
			if (response.getErrorNo() == 0L) {
				activity.showToast("上传成功！");
				activity.checkedStates.clear();
			} else {
				String errorMessage=messageData.getErrorMessage();
				errorMessage=errorMessage==null?"":errorMessage;
				String errStr = "上传失败." + errorMessage;
				StringUtils.showMessage(activity, errStr);
			}
			break;

		case 227: // 下载自选股
			activity.dismissProgressDialog();
			CustomerCodeResponse customerCodeResponse = new CustomerCodeResponse(
					messageData.getData());
			if (customerCodeResponse.getErrorNo() == 0L) {
				// Example: rows ("1", "600000") and ("2", "000001") build "1-600000,2-000001,".
				// The trailing comma is then dropped, giving the "market-code" list onShow parses.
				// No rows saves "".
				String codes = "";
				customerCodeResponse.rewind();
				while (customerCodeResponse.nextRow()) {
					String exchangeType = customerCodeResponse.getExchangeType();
					String stockCode = customerCodeResponse.getCode();
					codes = codes + exchangeType + "-" + stockCode + ",";
				}
				String result = codes;
				if (codes.length() > 0 && codes.endsWith(",")) {
					result = codes.substring(0, -1 + codes.length());
				}
				activity.getWinnerApplication().getSettingsStore().setMyStocks(
						result);
				activity.showToast("下载自选完成!");
				activity.checkedStates.clear();
				// Rebuilds the lists from the new saved watchlist and requests fresh quotes.
				activity.refreshList();
			} else {
				String errorMessage = messageData.getErrorMessage();
				if (errorMessage == null)
					errorMessage = "";
				StringUtils.showMessage(activity, "下载自选失败." + errorMessage);
			}
			break;

		case 1039: // '\u040F'
			// One code per saved identifier goes into codeList, but a "typeBits:quote" string goes
			// into quoteList only when the quote response has that identifier.
			StockQuote stockQuote = new StockQuote(messageData.getData());
			ArrayList<String> codeList = new ArrayList<String>();
			ArrayList<String> quoteList = new ArrayList<String>();
			// 读取自选股中的股票
			activity.getWinnerApplication().getSettingsStore().getMyStockCodes();
			// 获取自选股的证券标识
			for (Identifier identifier : activity.getWinnerApplication()
					.getSettingsStore().getMyStockList()) {
				Holding holding = new Holding();
				holding.setProduct(identifier);
				if (stockQuote.selectKey(identifier)) {
					String displayName = stockQuote.getDisplayName();
					String code = stockQuote.getCode();
					String quoteText = StringUtils2.formatQuote(
							identifier.getTypeBits(), displayName, code);
					quoteList.add(identifier.getTypeBits() + ":"
							+ StringUtils.formatValue(quoteText).trim());
					codeList.add(identifier.getCode());
				} else {
					codeList.add(identifier.getCode());
				}
			}
			// Replaces only the code and price lists; stockMarkets and selectedFlags keep what
			// onShow built. The adapter is put on the list via the UI thread.
			activity.stockCodes = codeList;
			activity.stockPrices = quoteList;
			activity.stockAdapter = new MyStockAdapter(activity, codeList,
					quoteList);
			activity.runOnUiThread(new EditMyStockRefreshRunnable(this));
			break;

		default:
			return;
		}
	}
}
