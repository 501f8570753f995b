/*
 * Data source for the cancel-order screen: it builds the query for cancellable orders, keeps the
 * 401 response as a multi-record set, and turns a chosen row into a cancel request. buildRequest,
 * getHeaderInfo and parseResponse delegate to the query page made by TradeFactory. parseResult
 * stores the 401 record set and converts cancel replies into TradeResult values. The row methods
 * and requestWithdraw move the shared record cursor with setRowIndex before reading fields, so
 * they need a 401 response parsed first.
 */
package com.wellebex.winner.trade.bus.stock;

import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.EntrustCancelRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.result.TradeResult;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.query.withdraw.WithdrawDataSource;
import com.wellebex.winner.trade.views.listview.RowData;
import com.wellebex.winner.trade.views.listview.TitleItem;

import java.util.List;

public class StockWithdrawBus implements WithdrawDataSource {

	/**
	 * 用户查询撤单的请求列表
	 */
	protected MultiRecordResponse request;

	/**
	 * 可撤单查询功能Bus
	 */
	protected TradeQueryDataSource query;

	public StockWithdrawBus() {
		// The query page is created with an empty type string, and each delegating method below
		// checks it for null.
		query = TradeFactory.createQueryPage("");
	}

	@Override
	public TradeResult parseResult(ResponseMessage message) {
		// A 401 reply replaces the stored record set and yields no result for display.
		if (401 == message.getFuncId()) {
			request = new MultiRecordResponse(message.getBody());
			return null;
		} else if (304 == message.getFuncId() || message.getFuncId() == 7765 || message.getFuncId() == 719 || message.getFuncId() == 9995
				|| message.getFuncId() == 10314 || message.getFuncId() == 7715) {
			// For the listed cancel function ids, a transport error number other than 0 becomes
			// the result directly; otherwise the body's own error_no is checked next.
			if (message.getErrorNo() == 0) {
				RequestPacket packet = new RequestPacket(message.getBody());
				String errNo = packet.getString("error_no");
				if (!TextUtils.isEmpty(errNo) && !errNo.equals("0")) {
					return new TradeResult(errNo, packet.getErrorInfo());
				}

				String entrustNo = packet.getString("entrust_no");
				String msg = "撤单已提交";
				// Example: entrust_no 12345 gives the submitted text with the number appended,
				// while an empty or missing number gives the plain submitted text.
				if ((entrustNo == null) || (entrustNo.equals(""))) {
					msg = "撤单已提交";
				} else {
					msg = "撤单已提交，委托编号:" + entrustNo;
				}
				return new TradeResult("0", msg);
			} else {
				return new TradeResult(String.valueOf(message.getErrorNo()), message.getErrorMessage());
			}
		} else {
			// Any other function id yields null.
			return null;
		}
	}

	@Override
	public void requestWithdraw(int index, Handler handler) {
		// Moves the cursor to the chosen row; the local request below shadows the field, so
		// this.request reads account, exchange type and order number from that row.
		request.setRowIndex(index);

		EntrustCancelRequest request = new EntrustCancelRequest();
		request.setStockAccount(this.request.getString("stock_account"));
		request.setExchangeType(this.request.getString("exchange_type"));
		request.setEntrustNo(this.request.getString("entrust_no"));
		// Category-three accounts also get sub-system number 112 on the cancel request.
		if (WinnerApplication2.getInstance().getConnectionManager().getAccountInfo().isCategoryThree()) {
			request.setSubSystemNo(112);
		}

		TradeRequests.sendCancelRequest(request, handler);
	}

	@Override
	public final String getStockCode(int index) {
		request.setRowIndex(index);
		return request.getString("stock_code");
	}

	@Override
	public final String[] getRowData(int index) {
		request.setRowIndex(index);
		String message = "确定撤单";
		// Eight slots: 0 holds the confirm label, 1, 2, 5, 6 and 7 hold row fields, and 3 and 4
		// are left null.
		String[] ret = new String[8];
		ret[0] = message;
		ret[1] = request.getString("stock_code");
		ret[2] = request.getString("stock_name");
		ret[5] = request.getString("entrust_price");
		ret[6] = request.getString("entrust_amount");
		ret[7] = request.getString("stock_account");

		return ret;
	}

	@Override
	public final MultiRecordResponse getTableConfig() {
		return this.request;
	}

	/**
	 * 构建可撤单查询请求，并按客户类别设置功能号
	 */
	@Override
	public final RequestPacket buildRequest() {
		// Returns null when there is no query page or no account info. For a multi-record request,
		// categories 1 and 3 set flags 103 or 112, function 401 and action_in 1. Other categories
		// get the query's request unchanged.
		if (query != null) {
			RequestPacket request = query.buildRequest();
			AccountInfo info = WinnerApplication2.getInstance().getConnectionManager().getAccountInfo();
			if (info != null) {
				final int category = info.getClientCategory().getCategoryValue();
				if (request != null && request instanceof MultiRecordResponse) {
					MultiRecordResponse multiRequest = (MultiRecordResponse) request;
					if (category == 1) {
						multiRequest.setFlags(103);
						multiRequest.setFunctionId(401);
					} else if (category == 3) {
						multiRequest.setFlags(112);
						multiRequest.setFunctionId(401);
					} else {
						return request;
					}
					multiRequest.putString("action_in", "1");
				}
				return request;
			} else {
				Logger.log("session", "session is null");
			}
		}
		return null;
	}

	@Override
	public final RowData getHeaderInfo() {
		if (query == null) {
			return null;
		} else {
			return query.getHeaderInfo();
		}
	}

	@Override
	public final List<TitleItem> parseResponse(ResponseMessage response) {
		if (query == null) {
			return null;
		}
		List<TitleItem> ret = query.parseResponse(response);

		return ret;
	}
}
